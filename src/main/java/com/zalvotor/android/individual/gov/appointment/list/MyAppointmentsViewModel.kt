/*
 * Loads the user's appointments and works out which appointment sectors still allow a new booking.
 * load clears the cached list, runs the list use case, posts a ViewState of display items to
 * viewStateLiveData, and then calls updateBookNewAppointments on success, empty and error alike.
 * That method counts the appointments per sector, compares each count with a per-sector limit read
 * once in init, and posts ServiceViewObjects to bookNewAppointmentLiveData. initialize must run
 * before onAppointmentSelected, because the selection LiveData is lateinit.
 */
package com.zalvotor.android.individual.gov.appointment.list

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.list.usecase.GetAllAppointments
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class MyAppointmentsViewModel(
        private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>?,
        private val getAppointmentsList: AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>>,
        private val errorHandler: ErrorHandler,
        private val dateFormatter: DateFormatter,
        private val isAnonymous: Boolean,
        private val configurationRepository: ConfigurationRepository?
) : BaseViewModel() {

    // events
    lateinit var appointmentSelectedLiveData: MutableLiveData<AppointmentSummary>

    /**
     * Backs watch() and carries a loading, success, empty or error-handler state for the list
     * screen.
     */
    private val viewStateLiveData = MutableLiveData<ViewState<List<Item2>>>()
    /**
     * Cache shared by load, the counting pass and onAppointmentSelected; its order matches item
     * positions, so a tapped index maps to the same appointment.
     */
    private val appointments: MutableList<AppointmentSummary> = mutableListOf()

    /**
     * Per-sector limits stay 0 without a configuration repository, so every canProceed check is
     * false, because a count of 0 is not below 0.
     */
    private var maxPassportAppointments: Int = 0
    private var maxCivilAffairsAppointments: Int = 0
    private var maxPrisonAppointments: Int = 0
    private var maxShaheedOnDutyAppointments: Int = 0
    private var maxMuroorAppointments: Int = 0
    private var maxIstiqdamAppointments: Int = 0

    /**
     * Per-sector counts of loaded appointments, rebuilt from scratch on each
     * updateBookNewAppointments call.
     */
    private var currentPassportAppointments: Int = 0
    private var currentCivilAffairsAppointments: Int = 0
    private var currentPrisonAppointments: Int = 0
    private var currentShaheedOnDutyAppointments: Int = 0
    private var currentMuroorAppointments: Int = 0
    private var currentIstiqdamAppointments: Int = 0

    val bookNewAppointmentLiveData = MutableLiveData<ViewState<List<ServiceViewObject>>>()

    /**
     * Limits are copied once at construction and are not reread on later loads.
     */
    init {
        if (configurationRepository != null) {
            maxPassportAppointments = configurationRepository.allowedPassportAppointments
            maxCivilAffairsAppointments = configurationRepository.allowedCivilAffairsAppointments
            maxPrisonAppointments = configurationRepository.allowedPrisonAppointments
            maxShaheedOnDutyAppointments = configurationRepository.maxShaheedOnDutyAppointments
            maxMuroorAppointments = configurationRepository.allowedMuroorAppointments
            maxIstiqdamAppointments = configurationRepository.allowedIstiqdamAppointments
        }
    }

    /**
     * The item title nests the sector's title resource inside sector_appointment, and position is
     * the index that onAppointmentSelected later uses to look the appointment up.
     */
    private fun buildAppointmentItems(): List<Item2.InformationWithDetails> =
            appointments.mapIndexed { index, appointment ->
                Item2.InformationWithDetails(
                        title = Resource.TextId(R.string.sector_appointment,
                                Resource.TextId(appointment.type.titleRes)),
                        description = Resource.TextString(appointment.date.formatDate(DateFormatter.Type.LONG_DATE_TIME, dateFormatter)),
                        position = index)
            }

    /**
     * Adds an entry only for sectors present in the user's services, always in the fixed order
     * below rather than the order of services. For example, 2 passport appointments give
     * canProceed true with a limit of 3 and false with a limit of 2.
     */
    private fun buildServiceObjects(userDetailed: UserDetailed) {
        val addAppointmentsList = mutableListOf<ServiceViewObject>()
        userDetailed.services.firstOrNull { it == IndividualService.APPOINTMENTS_PASSPORT }?.let {
            addAppointmentsList.add(ServiceViewObject(it, currentPassportAppointments < maxPassportAppointments))
        }
        userDetailed.services.firstOrNull { it == IndividualService.APPOINTMENTS_CIVIL_AFFAIRS }?.let {
            addAppointmentsList.add(ServiceViewObject(it, currentCivilAffairsAppointments < maxCivilAffairsAppointments))
        }
        userDetailed.services.firstOrNull { it == IndividualService.APPOINTMENTS_PRISON }?.let {
            addAppointmentsList.add(ServiceViewObject(it, currentPrisonAppointments < maxPrisonAppointments))
        }
        userDetailed.services.firstOrNull { it == IndividualService.APPOINTMENTS_SHAHEED_ON_DUTY }?.let {
            addAppointmentsList.add(ServiceViewObject(it, currentShaheedOnDutyAppointments < maxShaheedOnDutyAppointments))
        }
        userDetailed.services.firstOrNull { it == IndividualService.APPOINTMENTS_ISTIQDAM }?.let {
            addAppointmentsList.add(ServiceViewObject(it, currentIstiqdamAppointments < maxIstiqdamAppointments))
        }
        userDetailed.services.firstOrNull { it == IndividualService.APPOINTMENTS_MUROOR }?.let {
            addAppointmentsList.add(ServiceViewObject(it, currentMuroorAppointments < maxMuroorAppointments))
        }
        bookNewAppointmentLiveData.postValue(ViewState.success(addAppointmentsList))
    }

    private fun updateBookNewAppointments() {
        // This reset is needed because every load ends here, and without it counts from earlier
        // loads would add up.
        currentPassportAppointments = 0
        currentCivilAffairsAppointments = 0
        currentPrisonAppointments = 0
        currentShaheedOnDutyAppointments = 0
        currentMuroorAppointments = 0
        currentIstiqdamAppointments = 0
        // Sectors outside these six are not counted and get no limit check.
        appointments.forEach { allAppointment ->
            when (allAppointment.type) {
                Sector.PASSPORT -> {
                    currentPassportAppointments++
                }
                Sector.CIVIL_AFFAIRS -> {
                    currentCivilAffairsAppointments++
                }
                Sector.PRISON_VISIT -> {
                    currentPrisonAppointments++
                }
                Sector.SHAHEED_ON_DUTY -> {
                    currentShaheedOnDutyAppointments++
                }
                Sector.MUROOR -> {
                    currentMuroorAppointments++
                }
                Sector.ISTIQDAM -> {
                    currentIstiqdamAppointments++
                }
                else -> {

                }
            }

        }
        execute {
            // Without the user-details use case, only passport and civil affairs are offered, and
            // the user's services are not checked.
            if(getUserDetailed != null) {
              // buildServiceObjects is the success callback and compares the counts computed just
              // above.
              getUserDetailed.execute(false, ::buildServiceObjects)
            } else {
                val addAppointmentsList = mutableListOf<ServiceViewObject>()
                addAppointmentsList.add(ServiceViewObject(IndividualService.APPOINTMENTS_PASSPORT, currentPassportAppointments < maxPassportAppointments))
                addAppointmentsList.add(ServiceViewObject(IndividualService.APPOINTMENTS_CIVIL_AFFAIRS, currentCivilAffairsAppointments < maxCivilAffairsAppointments))
                bookNewAppointmentLiveData.postValue(ViewState.success(addAppointmentsList))
            }

        }
    }

    /**
     * Creates the selection LiveData, and onAppointmentSelected throws
     * UninitializedPropertyAccessException if this hasn't run first.
     */
    fun initialize() {
        appointmentSelectedLiveData = MutableLiveData()
    }

    /**
     * Load all My Appointments list
     */
    fun load() {
        // Posted before the background work starts, so the screen shows loading at once.
        viewStateLiveData.postValue(ViewState.loading())
        execute {
            // Cleared before the fetch, so after an error the counts come from an empty list, and
            // every sector with a limit above 0 is bookable.
            appointments.clear()
            // Every outcome leads to updateBookNewAppointments, so booking options are posted even
            // when the list fails to load.
            getAppointmentsList.execute(GetAllAppointments.Input(this, isAnonymous), onSuccess = {
                appointments.addAll(it)
                if (!appointments.isEmpty()) {
                    // A successful but empty result is shown the same as onEmpty.
                    viewStateLiveData.postValue(ViewState.success(buildAppointmentItems()))
                } else {
                    viewStateLiveData.postValue(ViewState.empty())
                }
                updateBookNewAppointments()
            }, onEmpty = {
                updateBookNewAppointments()
                viewStateLiveData.postValue(ViewState.empty())
            }, onError = {
                updateBookNewAppointments()
                viewStateLiveData.postValue(errorHandler(it))
            })
        }
    }

    /**
     * Appointment is tapped
     */
    fun onAppointmentSelected(index: Int) {
        // The index must be within appointments, and an out-of-range position throws
        // IndexOutOfBoundsException.
        appointmentSelectedLiveData.postValue(appointments[index])
    }

    /**
     * Watch result
     */
    fun watch(): MutableLiveData<ViewState<List<Item2>>> {
        // Returns the mutable instance itself, so callers observe the same object this class posts
        // to.
        return viewStateLiveData
    }
}
