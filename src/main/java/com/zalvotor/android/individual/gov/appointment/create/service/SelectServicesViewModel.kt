/*
 * Lets the user pick appointment services for one sector and, for the passport sector, a
 * transaction count, then writes the choice into the repository's appointment bucket. The init
 * block takes the bucket from the repository, resolves the starting transaction count, clears
 * region, city and branch, and stores the bucket back. loadServices fetches services once and
 * builds selectable items, pre-checking those already in the bucket or the current appointment.
 * Each toggle or count change recomputes enabled items and whether the user can continue.
 * initialize must run before goNext, and services must load before onServiceSelected or goNext,
 * because goNextLiveData and items are lateinit.
 */
package com.zalvotor.android.individual.gov.appointment.create.service

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.AppointmentBucket
import com.zalvotor.android.data.model.AppointmentService
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.data.repository.appointment.Sector.PASSPORT
import com.zalvotor.android.data.repository.appointment.Sector.SHAHEED_ON_DUTY
import com.zalvotor.android.individual.R
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Item2.SelectableItem
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.common.view.renderer.ViewState.Companion.loading
import com.zenrenex.common.view.renderer.ViewState.Companion.success
import com.zenrenex.data.AppPreferences

class SelectServicesViewModel(
    private val appointmentServicesUseCase: AsyncUseCase<Unit, List<AppointmentService>>,
    private val errorHandler: ErrorHandler,
    private val sector: Sector,
    private val appointmentsRepository: AppointmentsRepository,
    configurationRepository: ConfigurationRepository, appPreferences: AppPreferences
) : BaseViewModel() {

    /**
     * Working copy of the repository bucket; each change is written back with
     * setAppointmentBucket.
     */
    private var appointmentBucket: AppointmentBucket

    private lateinit var items: List<SelectableItem>

    private var selectedCount: Int = 0

    private val language = appPreferences.language

    /**
     * Holds every loaded service, checked or not, in the same order as items, so goNext can map
     * checked indices back to services; being non-empty also stops loadServices from fetching
     * again.
     */
    private val selectedServices = mutableListOf<AppointmentService>()

    private val maxTransactionCount = configurationRepository.jawazatTransactionCount

    /**
     * Evaluated on every call, so the configured limits are read fresh each time instead of once
     * at construction.
     */
    private val serviceLimitProvider: () -> Int = {
        when (sector) {
            PASSPORT -> configurationRepository.jawazatServiceLimit
            SHAHEED_ON_DUTY -> 1
            else -> configurationRepository.alAhwalServiceLimit
        }
    }

    /**
     * With a limit of 3, a selected count of 0 or 4 is invalid and 1 to 3 is valid.
     */
    private val isServiceCountValid: () -> Boolean = {
        val limit = serviceLimitProvider.invoke()
        selectedCount in 1..limit
    }

    /**
     * Only the passport sector checks transactions; with a maximum of 5, a count of 0 or 6 fails.
     */
    private val isTransactionCountValid: () -> Boolean = {
        if (sector == PASSPORT) transactionCount in 1..maxTransactionCount
        else true
    }

    val serviceAndTransactionLimitLiveData = MutableLiveData<Pair<Int, Int?>>()

    val showServicesLiveData = MutableLiveData<ViewState<List<Item2>>>()

    val canGoNextLiveData = MutableLiveData<Boolean>()

    val transactionCountLiveData = MutableLiveData<Int>()

    val showsTransactionInputLiveData = MutableLiveData<Boolean>()

    val transactionErrorLiveData = MutableLiveData<Resource?>()

    val titleLiveData =
        MutableLiveData(if (appointmentsRepository.appointment != null) R.string.update_appointment else R.string.new_appointment)

    lateinit var goNextLiveData: MutableLiveData<Unit>

    private var transactionCount = 0

    init {
        showsTransactionInputLiveData.postValue(sector == PASSPORT)
        serviceAndTransactionLimitLiveData.postValue(Pair(serviceLimitProvider(), maxTransactionCount))

        // If current bucket does not have transaction count, get it from current appointment to update in UI
        appointmentBucket = appointmentsRepository.appointmentBucket
        // A bucket count of 0 is treated as unset, so the current appointment's count is used, or
        // 0 if there is no appointment.
        if (appointmentBucket.transactionCount == 0) {
            transactionCount = appointmentsRepository.appointment?.transactionCount ?: 0
        } else {
            transactionCount = appointmentBucket.transactionCount
        }

        // Region, city and branch are cleared together, and the result is stored
        appointmentBucket = appointmentBucket.copy(region = null, city = null, branchSummary = null)
        appointmentsRepository.setAppointmentBucket(appointmentBucket)
    }


    fun goNext() {
        if (sector == PASSPORT) {
            // Only the passport sector stores a transaction count in the bucket.
            appointmentBucket = appointmentBucket.copy(transactionCount = transactionCount)
        }

        // Relies on items and selectedServices sharing indices, since both come from the same
        // loaded list.
        appointmentBucket = appointmentBucket.copy(
            services = items.mapIndexedNotNull { index, selectableItem ->
                if (selectableItem.isChecked) selectedServices[index] else null
            }
        )

        appointmentsRepository.setAppointmentBucket(appointmentBucket)
        // Signals navigation; goNextLiveData exists only after initialize has run.
        goNextLiveData.postValue(Unit)
    }

    fun initialize() {
        // A count of 0 is not posted, so the transaction input is not filled with zero.
        if (transactionCount != 0) {
            transactionCountLiveData.postValue(transactionCount)
        }

        // Each call replaces the instance, so observers of the new instance receive no earlier
        // Unit.
        goNextLiveData = MutableLiveData()
    }

    fun loadServices() {
        if (selectedServices.isEmpty()) {
            showServicesLiveData.postValue(loading())

            execute {
                appointmentServicesUseCase.execute(Unit, {
                    selectedServices.clear()
                    selectedServices.addAll(it)
                    items = buildItems(it)
                    showServicesLiveData.postValue(success(items))
                    // Counts the items pre-checked by buildItems, so the initial canGoNext value
                    // reflects earlier selections.
                    selectedCount = items.count { selectableItem -> selectableItem.isChecked }
                    canGoNextLiveData.postValue(isServiceCountValid.invoke() && isTransactionCountValid.invoke())
                }) {
                    showServicesLiveData.postValue(errorHandler(it))
                }
            }
        }
    }

    fun onServiceSelected(appointmentIndex: Int) {
        items.forEachIndexed { index, selectableItem ->
            if (index == appointmentIndex) {
                // Only the item at the given index is toggled; an out-of-range index changes
                // nothing.
                selectableItem.isChecked = !selectableItem.isChecked
            }
        }

        selectedCount = items.count { it.isChecked }

        // Checked items stay enabled, and unchecked items are enabled only if one more selection
        // fits. With a limit of 2 and 2 checked, 2 + 1 > 2 disables every unchecked item.
        items.forEach { it.isEnabled = it.isChecked || selectedCount + 1 <= serviceLimitProvider.invoke() }

        canGoNextLiveData.postValue(isServiceCountValid.invoke() && isTransactionCountValid.invoke())

        showServicesLiveData.postValue(success(items))
    }

    fun setTransactionsCount(count: Int?) {
        if (count != null) {
            transactionCount = count
            // The let block returns the error text, or null when the count is valid, and also
            // posts that value so any old error is cleared.
            isTransactionCountValid.invoke().let {
                canGoNextLiveData.postValue(isServiceCountValid.invoke() && it)

                if (!it) Resource.TextId(R.string.transactions_exceeded_validation_message, maxTransactionCount) else null
            }.also {
                transactionErrorLiveData.postValue(it)
            }
        } else {
            // A cleared input blocks continuing only for passport; other sectors leave canGoNext
            // as it was.
            transactionCount = 0
            if (sector == PASSPORT) {
                canGoNextLiveData.postValue(false)
            }
            transactionErrorLiveData.postValue(null)
        }
    }

    private fun buildItems(services: List<AppointmentService>): List<SelectableItem> {
        // Pre-selection comes from the bucket first and falls back to the existing appointment's
        // services.
        val bucketServices = if (appointmentBucket.services.isEmpty()) {
            appointmentsRepository.appointment?.services ?: emptyList()
        } else appointmentBucket.services

        // This local set of pre-selected ids shadows the field of the same name.
        val selectedServices = bucketServices.map { it.id }.toSet()

        return services.mapIndexed { index, appointmentService ->
            SelectableItem(
                Resource.TextString(appointmentService.name?.getValue(language) ?: "-"),
                isChecked = selectedServices.contains(appointmentService.id),
                position = index
            ).apply {
                // A limit of 0 disables every item. If the pre-selected services already reach the
                // limit, only those stay enabled, so with a limit of 1 and one pre-selected
                // service, only that one can be toggled.
                isEnabled =
                    if (serviceLimitProvider.invoke() == 0) {
                        false
                    } else if (selectedServices.isNotEmpty() && selectedServices.size >= serviceLimitProvider.invoke()) {
                        selectedServices.contains(appointmentService.id)
                    } else true
            }
        }
    }
}
