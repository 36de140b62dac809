package com.zalvotor.android.data.repository.appointment

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.AppointmentBranchSummary
import com.zalvotor.android.data.model.AppointmentBucket
import com.zalvotor.android.data.model.AppointmentDocument
import com.zalvotor.android.data.model.AppointmentEditType
import com.zalvotor.android.data.model.AppointmentLocation
import com.zalvotor.android.data.model.AppointmentSchedule
import com.zalvotor.android.data.model.AppointmentService
import com.zalvotor.android.data.model.Lookup
import com.zalvotor.android.data.model.PrisonAppointment
import com.zenrenex.data.model.LocalizedValue
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.map

/**
 * Holds the AppointmentBucket that the steps of one appointment flow fill in, for one sector, and
 * makes the remote calls of that flow from it. appointment is the one being updated, or null when
 * a new one is booked.
 *
 * The state is readable both as properties and through get/set functions, as the flow's screens
 * use both forms.
 */
class AppointmentsRepository(
    private val remote: IndividualRemote,
    @get:JvmName("sector") val sector: Sector,
    private val anonymous: Boolean,
    appointmentBucket: AppointmentBucket,
    @get:JvmName("appointment") val appointment: Appointment? = null
) {

    @get:JvmName("appointmentBucket")
    @set:JvmName("appointmentBucket")
    var appointmentBucket: AppointmentBucket = appointmentBucket

    /**
     * Branches of the added region grouped by their city, filled by getCities and read by
     * getBranches once a city is chosen.
     */
    private val citiesToBranches = LinkedHashMap<LocalizedValue, MutableList<AppointmentBranchSummary>>()

    fun getSector(): Sector = sector

    fun isAnonymous(): Boolean = anonymous

    fun getAppointment(): Appointment? = appointment

    fun getAppointmentBucket(): AppointmentBucket = appointmentBucket

    fun setAppointmentBucket(bucket: AppointmentBucket) {
        appointmentBucket = bucket
    }

    suspend fun getAppointmentServices(): Outcome<List<AppointmentService>> =
        remote.getAppointmentServices(sector, anonymous)

    suspend fun getServiceDocuments(serviceId: String): Outcome<List<AppointmentDocument>> =
        remote.getAppointmentServiceDocuments(sector, anonymous, serviceId)

    suspend fun getRegions(): Outcome<List<AppointmentLocation>> =
        remote.getAppointmentRegions(sector, anonymous).map { regions -> regions.map { it as AppointmentLocation } }

    /**
     * Adds the chosen region (and city, when one is chosen) with the chosen services, and keeps
     * the region service token that the branch and schedule calls need.
     */
    suspend fun addRegion(): Outcome<Unit> = addRegion(appointmentBucket.city?.cityId)

    private suspend fun addRegion(cityId: String?): Outcome<Unit> {
        val bucket = appointmentBucket
        return remote.addAppointmentRegion(
            sector,
            anonymous,
            bucket.region?.id.orEmpty(),
            bucket.services.map { it.id },
            cityId
        ).map { token ->
            appointmentBucket = appointmentBucket.copy(regionServiceToken = token)
        }
    }

    /**
     * The cities of the added region, taken from its branches; a city has no id of its own.
     * Shaheed-on-duty asks for them before it adds the region (SODBranchViewModel adds it once a
     * city is chosen), so the region is added here first, without a city.
     */
    suspend fun getCities(): Outcome<List<Lookup>> {
        if (sector == Sector.SHAHEED_ON_DUTY) addRegion(null).errorMessage()?.let { return Outcome.error(it) }
        return remote.getAppointmentBranches(sector, anonymous, appointmentBucket.regionServiceToken)
            .map { branches ->
                citiesToBranches.clear()
                branches.groupByTo(citiesToBranches) { it.city }
                citiesToBranches.keys.map { Lookup(code = "", name = it) }
            }
    }

    /**
     * The branches of the chosen city when getCities grouped them, else all branches of the added
     * region.
     */
    suspend fun getBranches(): Outcome<List<AppointmentLocation>> {
        appointmentBucket.city?.let { city ->
            citiesToBranches[city.name()]?.let { return Outcome.success(it) }
        }
        return remote.getAppointmentBranches(sector, anonymous, appointmentBucket.regionServiceToken)
            .map { branches -> branches.map { it as AppointmentLocation } }
    }

    fun clearCitiesToBranches() {
        citiesToBranches.clear()
    }

    /**
     * The schedules of the chosen branch; for a prison visit, those of the chosen prisoner, whose
     * name and prison's address, city and region are kept in the bucket's prison appointment data.
     */
    suspend fun getSchedules(startDate: String): Outcome<List<AppointmentSchedule>> {
        val prisonData = appointmentBucket.prisonAppointmentData
        if (sector == Sector.PRISON_VISIT && prisonData != null) {
            return remote.getPrisonAppointmentSchedules(prisonData.prisonerId, startDate).map { result ->
                result.prisonerAppointmentDetailModel?.let { location ->
                    prisonData.address = location.address
                    prisonData.cityName = location.cityName
                    prisonData.regionName = location.regionName
                }
                prisonData.prisonerName = result.prisonerName
                result.schedules.orEmpty()
            }
        }
        return remote.getAppointmentSchedules(
            sector,
            anonymous,
            appointmentBucket.regionServiceToken,
            appointmentBucket.branchSummary?.id.orEmpty(),
            startDate
        )
    }

    suspend fun createAppointment(): Outcome<Appointment> {
        val bucket = appointmentBucket
        return remote.createAppointment(
            sector,
            anonymous,
            bucket.services.map { it.id },
            bucket.region?.id.orEmpty(),
            bucket.branchSummary?.id.orEmpty(),
            bucket.schedule?.id.orEmpty(),
            bucket.timeSlot?.id.orEmpty(),
            bucket.appointmentDate,
            bucket.transactionCount,
            bucket.city?.cityId
        )
    }

    /**
     * Sends the bucket as the new state of the appointment with the given id; the edit type tells
     * what changed against the appointment this repository was made for.
     */
    suspend fun updateAppointment(appointmentId: String): Outcome<Appointment> {
        val bucket = appointmentBucket
        return remote.updateAppointment(
            appointmentId,
            editType(bucket),
            sector,
            anonymous,
            bucket.services.map { it.id },
            bucket.region?.id.orEmpty(),
            bucket.branchSummary?.id.orEmpty(),
            bucket.schedule?.id.orEmpty(),
            bucket.timeSlot?.id.orEmpty(),
            bucket.appointmentDate,
            bucket.transactionCount,
            bucket.city?.cityId
        )
    }

    suspend fun createPrisonAppointment(): Outcome<PrisonAppointment> {
        val bucket = appointmentBucket
        return remote.createPrisonAppointment(
            bucket.prisonAppointmentData?.prisonerId.orEmpty(),
            bucket.schedule?.id.orEmpty(),
            bucket.timeSlot?.id.orEmpty()
        )
    }

    private fun editType(bucket: AppointmentBucket): AppointmentEditType {
        val oldServices = appointment?.services.orEmpty().map { it.id }.toSet()
        val newServices = bucket.services.map { it.id }.toSet()
        return when {
            oldServices != newServices -> AppointmentEditType.SERVICES
            appointment?.branchDetails?.id != bucket.branchSummary?.id -> AppointmentEditType.BRANCH
            else -> AppointmentEditType.TIME
        }
    }
}
