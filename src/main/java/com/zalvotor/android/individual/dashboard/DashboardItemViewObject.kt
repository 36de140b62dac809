/*
 * Turns one TimelineEntry into what a dashboard row displays: an icon, action and service labels,
 * a formatted date with its caption, and a description. Most methods classify the entry's type by
 * testing it first against the type groups the entry exposes (appointment, vehicle registration,
 * driving license, id, passport) and then against single types, taking the first branch that
 * matches. For id and passport entries the choice also depends on the entry's service or on
 * whether the beneficiary is a citizen. Text comes back either as Resource values for the view
 * layer to resolve or as plain strings built with the given language and date formatter.
 */
package com.zalvotor.android.individual.dashboard

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.individual.R
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.adapter2.Resource.TextId
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

/**
 * Holds no state beyond its constructor arguments, so every getter recomputes its result from the
 * wrapped entry on each call.
 */
class DashboardItemViewObject(val timelineEntry: TimelineEntry,
                                       private val language: String,
                                       private val dateFormatter: DateFormatter) {

    fun getType(): TimelineEntry.Type {
        return timelineEntry.type
    }

    /**
     * Picks the expired variant only when the status is EXPIRED; any other status yields the to-do
     * variant.
     */
    private fun selectByStatus(expired: Int, todo: Int) =
            if (timelineEntry.status == TimelineEntry.Status.EXPIRED) expired else todo

    fun icon(): Int {
        val type = getType()

        // Appointment types are tested before the document groups, so a type in both would get the
        // appointment icon. For example, a vehicle registration entry with status EXPIRED gets
        // ic_expired_vehicle_registration and any other status gets ic_to_do_vehicle_registration.
        // A type matching no branch returns -1 rather than a drawable id.
        return when {
            timelineEntry.appointmentTypes().contains(type) -> R.drawable.ic_timeline_appointment
            timelineEntry.vehicleRegistrationTypes().contains(type) -> selectByStatus(R.drawable.ic_expired_vehicle_registration,
                    R.drawable.ic_to_do_vehicle_registration)
            timelineEntry.drivingLicenseTypes().contains(type) -> selectByStatus(R.drawable.ic_expired_driver_license,
                    R.drawable.ic_to_do_driver_license)
            timelineEntry.idTypes().contains(type) -> selectByStatus(R.drawable.ic_expired_iqama,
                    R.drawable.ic_to_do_iqama)
            timelineEntry.passportTypes().contains(type) -> selectByStatus(R.drawable.ic_expired_passport,
                    R.drawable.ic_to_do_passport)
            type == TimelineEntry.Type.AUTHORIZATION_PENDING -> R.drawable.ic_to_do_authorization
            type == TimelineEntry.Type.QABUL_PENDING -> R.drawable.ic_to_do_qabul
            type == TimelineEntry.Type.SPONSORSHIP_TRANSFER_PENDING -> R.drawable.ic_to_do_sponsoree
            type == TimelineEntry.Type.TRAFFIC_VIOLATION_PENDING -> R.drawable.ic_to_do_traffic_violation
            type == TimelineEntry.Type.VISIT_VISA_USER_EXPIRING_SOON -> R.drawable.ic_to_do_visa
            type == TimelineEntry.Type.EJAR_PENDING -> R.drawable.ic_to_do_ejar
            type == TimelineEntry.Type.FURIJAT_PENDING -> R.drawable.ic_furijat_dashboard_ic
            else -> -1
        }
    }

    /**
     * The button shows only when the entry has both a service other than IndividualService.EMPTY
     * and a non-empty link.
     */
    fun hideActionButton() = evdaraService == IndividualService.EMPTY || timelineEntry.isLinkEmpty

    fun getActionName(): Resource {
        val type = getType()

        // Unlike icon(), the document groups are checked before appointment types, so branch order
        // decides the label when a type belongs to several groups. Types with no branch return
        // Resource.Default.
        return when {
            timelineEntry.vehicleRegistrationTypes().contains(type) -> TextId(R.string.renew)
            timelineEntry.drivingLicenseTypes().contains(type) -> TextId(R.string.renew)
            // For id entries an explicit service wins; for any other service the citizen flag
            // decides. For example, a citizen beneficiary with service EMPTY gets
            // book_appointment, and a non-citizen gets renew.
            timelineEntry.idTypes().contains(type) -> TextId(
                    when (evdaraService) {
                        IndividualService.APPOINTMENTS_CIVIL_AFFAIRS -> R.string.book_appointment
                        IndividualService.IQAMA_RENEW -> R.string.renew
                        else -> if (timelineEntry.isCitizenBeneficiary()) R.string.book_appointment else R.string.renew
                    })
            // Citizen beneficiaries get renew and everyone else gets update.
            timelineEntry.passportTypes().contains(type) -> TextId(
                    if (timelineEntry.isCitizenBeneficiary()) R.string.renew
                    else R.string.update)
            timelineEntry.appointmentTypes().contains(type) -> TextId(R.string.view)
            type == TimelineEntry.Type.AUTHORIZATION_PENDING -> TextId(R.string.view)
            type == TimelineEntry.Type.QABUL_PENDING -> TextId(R.string.view)
            type == TimelineEntry.Type.SPONSORSHIP_TRANSFER_PENDING -> TextId(R.string.transfer)
            type == TimelineEntry.Type.TRAFFIC_VIOLATION_PENDING -> TextId(R.string.view)
            type == TimelineEntry.Type.VISIT_VISA_USER_EXPIRING_SOON -> TextId(R.string.extend)
            type == TimelineEntry.Type.EJAR_PENDING -> TextId(R.string.view)
            type == TimelineEntry.Type.FURIJAT_PENDING -> TextId(R.string.donate)

            else -> Resource.Default
        }
    }

    /**
     * Branches the same way as getActionName for id and passport entries, so a row's title and
     * button label agree. Appointment types have no group branch here: only the four confirmed
     * appointment types below get a title, and other appointment types fall back to
     * Resource.Default.
     */
    fun getServiceName(): Resource {
        val type = getType()

        return when {
            timelineEntry.vehicleRegistrationTypes().contains(type) -> TextId(R.string.renew_vehicle_registration)
            timelineEntry.drivingLicenseTypes().contains(type) -> TextId(R.string.renew_driving_license)
            timelineEntry.idTypes().contains(type) -> TextId(
                    when (evdaraService) {
                        IndividualService.APPOINTMENTS_CIVIL_AFFAIRS -> R.string.national_id
                        IndividualService.IQAMA_RENEW -> R.string.renew_iqama
                        else -> if (timelineEntry.isCitizenBeneficiary()) R.string.national_id else R.string.renew_iqama
                    })
            timelineEntry.passportTypes().contains(type) -> TextId(
                    if (timelineEntry.isCitizenBeneficiary()) R.string.renew_passport else R.string.update_passport)
            type == TimelineEntry.Type.AUTHORIZATION_PENDING -> TextId(R.string.authorization)
            type == TimelineEntry.Type.QABUL_PENDING -> TextId(R.string.qabul_request)
            type == TimelineEntry.Type.SPONSORSHIP_TRANSFER_PENDING -> TextId(R.string.sponsorship_transfer)
            type == TimelineEntry.Type.TRAFFIC_VIOLATION_PENDING -> TextId(R.string.traffic_violation)
            type == TimelineEntry.Type.VISIT_VISA_USER_EXPIRING_SOON -> TextId(R.string.extend_visit_visa)
            type == TimelineEntry.Type.EJAR_PENDING -> TextId(R.string.rental_contract)
            type == TimelineEntry.Type.APPOINTMENT_CIVIL_AFFAIR_CONFIRMED -> TextId(R.string.civil_affairs_appointment)
            type == TimelineEntry.Type.APPOINTMENT_PASSPORT_CONFIRMED -> TextId(R.string.passport_appointment)
            type == TimelineEntry.Type.APPOINTMENT_PRISON_CONFIRMED -> TextId(R.string.prison_visit_appointment)
            type == TimelineEntry.Type.APPOINTMENT_SHAHEED_ON_DUTY_CONFIRMED -> TextId(R.string.shaheed_on_duty_appointment)
            type == TimelineEntry.Type.FURIJAT_PENDING -> TextId(R.string.furijat)
            else -> Resource.Default
        }
    }

    /**
     * Read from the entry on each access rather than stored in this object.
     */
    val evdaraService: IndividualService get() = timelineEntry.evdaraService

    /**
     * Appointments are formatted with date and time; every other entry gets the date only, both
     * through the injected formatter.
     */
    fun getDate(): String =
            if (isAppointmentsType())
                timelineEntry.dateTime.formatDate(DateFormatter.Type.SHORT_DATE_TIME, dateFormatter)
            else timelineEntry.dateTime.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)

    /**
     * Returns a string resource id for the caption beside the date. Traffic violation and EJAR
     * entries have their own captions, and every other type is captioned as an expiry date.
     */
    fun getDateDescription(): Int {
        val type = getType()

        return when (type) {
            TimelineEntry.Type.TRAFFIC_VIOLATION_PENDING -> R.string.dashboard_item_violation_date
            TimelineEntry.Type.EJAR_PENDING -> R.string.date
            else -> R.string.expiry_date
        }
    }

    fun isAppointmentsType() = timelineEntry.appointmentTypes().contains(getType())

    /**
     * Only FURIJAT_PENDING entries hide the date.
     */
    fun hideDate() = getType() == TimelineEntry.Type.FURIJAT_PENDING

    /**
     * EJAR and traffic violation entries show their id in place of text. Every other type shows
     * the description looked up by the language passed to the constructor.
     */
    fun getDescription(): String =
            if (timelineEntry.type == TimelineEntry.Type.EJAR_PENDING ||
                    timelineEntry.type == TimelineEntry.Type.TRAFFIC_VIOLATION_PENDING)
                timelineEntry.id
            else
                timelineEntry.description.getValue(language)

    /**
     * Wraps the raw text as Resource.TextString so the view can handle it like the TextId results
     * of the other getters.
     */
    fun getServiceDescription(): Resource = Resource.TextString(getDescription())
}
