/*
 * Abstract view model for the step that picks region, city and branch while creating or updating
 * an appointment. It keeps a local snapshot of the repository's appointment bucket and writes each
 * changed copy back to the repository. It publishes display texts and a can-proceed flag through
 * LiveData. initialize must run before addRegion or postDataForInputs, because it creates the
 * lateinit LiveData fields and can prefill the location from the appointment being updated.
 * addRegion chains the region use case into either the cities or the branches use case, and every
 * outcome it handles ends in postDataForInputs.
 */
package com.zalvotor.android.individual.gov.appointment.create.branch

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.AppointmentBranchSummary
import com.zalvotor.android.data.model.AppointmentCity
import com.zalvotor.android.data.model.AppointmentLocation
import com.zalvotor.android.data.model.AppointmentRegion
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.individual.R
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.model.LocalizedValue

abstract class BranchViewModel(
        private val addRegion: AsyncUseCase<Unit, Unit>,
        private val getCities: AsyncUseCase<Unit, List<AppointmentLocation>>,
        private val getBranches: AsyncUseCase<Unit, List<AppointmentLocation>>,
        val appointmentsRepository: AppointmentsRepository,
        val errorHandler: ErrorHandler,
        appPreferences: AppPreferences
) : BaseViewModel() {

    lateinit var addRegionLiveData: MutableLiveData<ViewState<Unit>>
    var appointmentRegion: AppointmentRegion? = null
    lateinit var canGoNextLiveData: MutableLiveData<Boolean>
    var appointmentCity: AppointmentCity? = null
    private var selectedBranchSummary: AppointmentBranchSummary? = null
    val language: String = appPreferences.language
    lateinit var fieldLiveData: MutableLiveData<LocationEnabledViewObject>
    /**
     * Read once at construction, so every later copy must be assigned here and stored back in the
     * repository, as the clear methods do, or the two drift apart.
     */
    var appointmentBucket = appointmentsRepository.appointmentBucket
    val titleLiveData: MutableLiveData<Int> = MutableLiveData(if (appointmentsRepository.appointment == null)
        R.string.new_appointment else R.string.update_appointment)

    /**
     * Only the repository gets the reset copy, so the local snapshot keeps the old values of those
     * two fields until initialize reassigns it.
     */
    init {
        // keep the first four bucket fields and reset the two that follow them
        appointmentsRepository.appointmentBucket = appointmentBucket.copy(appointmentBucket.component1(),
                appointmentBucket.region, appointmentBucket.city, appointmentBucket.branchSummary, null, null)
    }

    // true when the bucket's services match those of the appointment being updated
    private fun hasSameServices(): Boolean {
        val bucketAppointments = appointmentBucket.services
        // With no appointment being updated this is an empty list, so the check passes only when
        // the bucket has no services either.
        val oldAppointments = appointmentsRepository.appointment?.services ?: listOf()

        if (bucketAppointments.size != oldAppointments.size) return false

        // Order is ignored: bucket [a, b] against old [b, a] passes the size check and both
        // containment checks, giving true.
        return bucketAppointments.containsAll(oldAppointments) && oldAppointments.containsAll(bucketAppointments)
    }

    fun addRegion(canGetCities: Boolean) {
        // Loading is posted before the asynchronous work starts, so the screen shows progress at
        // once.
        addRegionLiveData.postValue(ViewState.Companion.loading())
        execute {
            addRegion.execute(Unit, {
                // True loads cities after the region is added, false loads branches directly; the
                // failure paths then clear different amounts of the bucket.
                if (canGetCities) {
                    getCities.execute(Unit, {
                        addRegionLiveData.postValue(ViewState.Companion.success(Unit))
                        postDataForInputs()
                    }, {
                        addRegionLiveData.postValue(ViewState.Companion.empty())
                        clearAppointmentBucket()
                        postDataForInputs()
                    }, {
                        addRegionLiveData.postValue(errorHandler(it))
                        clearAppointmentBucket()
                        postDataForInputs()
                    })
                } else
                    getBranches.execute(Unit, {
                        addRegionLiveData.postValue(ViewState.Companion.success(Unit))
                        postDataForInputs()
                    }, {
                        addRegionLiveData.postValue(ViewState.Companion.empty())
                        // Only city and branch are cleared here, so the chosen region survives an
                        // empty or failed branch load.
                        clearBucketCityAndBranch()
                        postDataForInputs()
                    }, {
                        addRegionLiveData.postValue(errorHandler(it))
                        clearBucketCityAndBranch()
                        postDataForInputs()
                    })

            }, {}, {
                addRegionLiveData.postValue(errorHandler(it))
                // A failed region add clears region, city and branch, like a failed city load.
                clearAppointmentBucket()
                postDataForInputs()
            })
        }
    }

    fun clearAppointmentBucket() {
        // Services and the other bucket fields are kept; only the three location fields become
        // null.
        appointmentBucket = appointmentBucket.copy(region = null, city = null, branchSummary = null)
        appointmentsRepository.appointmentBucket = appointmentBucket
    }

    fun clearBucketCityAndBranch() {
        appointmentBucket = appointmentBucket.copy(city = null, branchSummary = null)
        appointmentsRepository.appointmentBucket = appointmentBucket
    }

    open fun initialize() {
        addRegionLiveData = MutableLiveData()
        canGoNextLiveData = MutableLiveData()
        fieldLiveData = MutableLiveData()

        val oldAppointment = appointmentsRepository.appointment
        // Prefilling happens only when updating an appointment whose services are unchanged, so a
        // changed service list starts with an empty location.
        if (oldAppointment != null && hasSameServices()) {
            val storedBucket = appointmentsRepository.appointmentBucket
            // fill region, city and branch from the existing appointment when missing from the bucket
            if (storedBucket.region == null) {

                // A missing branchDetails yields an empty id and a LocalizedValue of two empty
                // strings instead of failing.
                val regionId = oldAppointment.branchDetails?.regionId ?: ""
                val regionName = oldAppointment.branchDetails?.regionName ?: LocalizedValue("", "")
                appointmentsRepository.appointmentBucket = storedBucket.copy(
                        region = AppointmentRegion(regionId, regionName)
                )

                // Re-read so the next copy builds on the region just stored; copying storedBucket
                // again would drop it.
                var updatedBucket = appointmentsRepository.appointmentBucket
                if (updatedBucket.city == null) {
                    // Unlike the region and branch ids, the city id has no default and may stay
                    // null.
                    val cityId = oldAppointment.branchDetails?.cityId
                    val cityName = oldAppointment.branchDetails?.cityName ?: LocalizedValue("", "")
                    appointmentsRepository.appointmentBucket = updatedBucket.copy(
                            city = AppointmentCity(cityId, cityName)
                    )
                    updatedBucket = appointmentsRepository.appointmentBucket
                }

                if (updatedBucket.branchSummary == null) {
                    val branchId = oldAppointment.branchDetails?.id ?: ""
                    val branchName = oldAppointment.branchDetails?.name ?: LocalizedValue("", "")
                    val branchCityName = oldAppointment.branchDetails?.cityName ?: LocalizedValue("", "")
                    appointmentsRepository.appointmentBucket = updatedBucket.copy(
                            branchSummary = AppointmentBranchSummary(branchId, branchName, branchCityName)
                    )
                }
            }
        }

        // Syncs the snapshot with the repository after the init reset and any prefill.
        appointmentBucket = appointmentsRepository.appointmentBucket
    }

    fun postDataForInputs() {
        appointmentRegion = appointmentBucket.region
        appointmentCity = appointmentBucket.city
        selectedBranchSummary = appointmentBucket.branchSummary

        // Unset fields show as empty text, and the two booleans report whether region and city are
        // set.
        fieldLiveData.postValue(LocationEnabledViewObject(appointmentRegion?.name()?.getValue(language) ?: "",
                appointmentRegion != null, appointmentCity?.name()?.getValue(language) ?: "", appointmentCity != null,
                selectedBranchSummary?.name()?.getValue(language) ?: ""))

        // Example: region and city chosen but branch null gives false; all three set gives true.
        canGoNextLiveData.postValue((appointmentRegion != null
                && appointmentCity != null
                && selectedBranchSummary != null))
    }
}
