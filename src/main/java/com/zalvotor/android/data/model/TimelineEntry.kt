/*
 * Describes one timeline item that is parcelled with all its constructor properties, including the
 * private link. Its type picks a display status through fixed type lists: appointment types first,
 * then to-do types, and anything unlisted falls to EXPIRED. The ids are not stored but parsed from
 * the link on each read, by taking the path segment that follows a named collection segment. The
 * beneficiary check combines both, testing a link-derived id for sponsoree and dependent types and
 * otherwise the mutable loggedInUserId.
 */
package com.zalvotor.android.data.model

import android.net.Uri
import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * loggedInUserId is a var with a default, so callers can set it after construction, and
 * isCitizenBeneficiary reads it for most types.
 */
@Parcelize
data class TimelineEntry(
    val type: Type,
    val id: String,
    val description: LocalizedValue,
    val dateTime: Date?,
    private val link: String,
    val evdaraService: IndividualService,
    var loggedInUserId: Id = Id.NoId()
) : Parcelable {

    /** Returns the path segment that follows [key] in this URI, or an empty string. */
    private fun String.extractToken(key: String): String {
        val uri = Uri.parse(this)
        val segments = uri.pathSegments
        // An empty link has no path segments, so the token stays empty, as it also does when key
        // never appears.
        var token = ""
        // Every match overwrites token, so the segment after the last occurrence of key wins. Key
        // as the final segment gives an empty token, because no segment follows it.
        segments.forEachIndexed { index, s ->
            if (s == key) {
                // For a link with path /Users/7/Dependents/42/Passport and key "Dependents", the
                // segment at index 3 matches and the token becomes "42".
                token = segments.getOrElse(index + 1) { "" }
            }
        }
        return token
    }

    /**
     * A new list is built on every call, and status checks membership against it each time it is
     * read.
     */
    private fun todoTypes() = listOf(
        Type.AUTHORIZATION_PENDING,
        Type.QABUL_PENDING,
        Type.SPONSORSHIP_TRANSFER_PENDING,
        Type.TRAFFIC_VIOLATION_PENDING,
        Type.VEHICLE_REGISTRATION_EXPIRING_SOON,
        Type.DRIVING_LICENSE_EXPIRING_SOON,
        Type.USER_ID_EXPIRING_SOON,
        Type.SPONSORED_PERSON_ID_EXPIRING_SOON,
        Type.PASSPORT_USER_EXPIRING_SOON,
        Type.PASSPORT_DEPENDENT_EXPIRING_SOON,
        Type.PASSPORT_SPONSORED_PERSON_EXPIRING_SOON,
        Type.VISIT_VISA_USER_EXPIRING_SOON,
        Type.EJAR_PENDING,
        Type.FURIJAT_PENDING
    )

    fun appointmentTypes() = listOf(
        Type.APPOINTMENT_CIVIL_AFFAIR_CONFIRMED,
        Type.APPOINTMENT_PASSPORT_CONFIRMED,
        Type.APPOINTMENT_SHAHEED_ON_DUTY_CONFIRMED,
        Type.APPOINTMENT_PRISON_CONFIRMED
    )

    fun idTypes() = listOf(
        Type.USER_ID_EXPIRED,
        Type.USER_ID_EXPIRING_SOON,
        Type.SPONSORED_PERSON_ID_EXPIRED,
        Type.SPONSORED_PERSON_ID_EXPIRING_SOON
    )

    fun passportTypes() = listOf(
        Type.PASSPORT_USER_EXPIRED,
        Type.PASSPORT_USER_EXPIRING_SOON,
        Type.PASSPORT_DEPENDENT_EXPIRED,
        Type.PASSPORT_DEPENDENT_EXPIRING_SOON,
        Type.PASSPORT_SPONSORED_PERSON_EXPIRED,
        Type.PASSPORT_SPONSORED_PERSON_EXPIRING_SOON
    )

    fun dependentTypes() = listOf(
        Type.PASSPORT_DEPENDENT_EXPIRING_SOON,
        Type.PASSPORT_DEPENDENT_EXPIRED
    )

    fun sponsoreeTypes() = listOf(
        Type.SPONSORED_PERSON_ID_EXPIRING_SOON,
        Type.PASSPORT_SPONSORED_PERSON_EXPIRED,
        Type.PASSPORT_SPONSORED_PERSON_EXPIRING_SOON,
        Type.SPONSORED_PERSON_ID_EXPIRED
    )

    fun drivingLicenseTypes() = listOf(
        Type.DRIVING_LICENSE_EXPIRED,
        Type.DRIVING_LICENSE_EXPIRING_SOON
    )

    fun vehicleRegistrationTypes() = listOf(
        Type.VEHICLE_REGISTRATION_EXPIRED,
        Type.VEHICLE_REGISTRATION_EXPIRING_SOON
    )

    /**
     * The sponsoree and dependent lists share no type, so at most one link-based branch applies;
     * every other type depends on loggedInUserId having been set.
     */
    fun isCitizenBeneficiary(): Boolean {
        return when (type) {
            in sponsoreeTypes() -> Id.create(sponsoreeId) is Id.CitizenId
            in dependentTypes() -> Id.create(dependentId) is Id.CitizenId
            else -> loggedInUserId is Id.CitizenId
        }
    }

    enum class Status {
        TO_DO,
        EXPIRED,
        APPOINTMENTS
    }

    /**
     * The appointment and to-do lists are disjoint, so DRIVING_LICENSE_EXPIRING_SOON gives TO_DO
     * while DRIVING_LICENSE_EXPIRED, listed in neither, gives EXPIRED.
     */
    val status: Status
        get() = when (type) {
            in appointmentTypes() -> {
                Status.APPOINTMENTS
            }
            in todoTypes() -> {
                Status.TO_DO
            }
            else -> {
                Status.EXPIRED
            }
        }

    /**
     * Each id getter reparses the link on every read and returns an empty string when its
     * collection segment is absent.
     */
    val authorizationId: String
        get() = link.extractToken("ServiceAuthorizations")

    val ejarContractId: String
        get() = link.extractToken("EjarContracts")

    val dependentId: String
        get() = link.extractToken("Dependents")

    val sponsoreeId: String
        get() = link.extractToken("SponsoredPersons")

    /**
     * This uses the same key as sponsoreeId, so both properties always return the same value.
     */
    val borderId: String
        get() = link.extractToken("SponsoredPersons")

    val prisonerId: String
        get() = link.extractToken("Prisoners")

    val appointmentId: String
        get() = link.extractToken("Appointments")

    val vehicleId: String
        get() = link.extractToken("Vehicles")

    val drivingLicenseId: String
        get() = link.extractToken("DrivingLicenses")

    val trafficViolationId: String
        get() = link.extractToken("TrafficViolations")

    val qabulRequestId: String
        get() = link.extractToken("QabulRequests")

    /**
     * This checks the raw string only; a non-empty link can still yield empty ids when the
     * expected segment is missing.
     */
    val isLinkEmpty: Boolean
        get() = link.isEmpty()

    /**
     * A new value that is added to no list gets status EXPIRED and uses loggedInUserId in the
     * beneficiary check.
     */
    enum class Type {
        APPOINTMENT_CIVIL_AFFAIR_CONFIRMED,
        APPOINTMENT_PASSPORT_CONFIRMED,
        APPOINTMENT_PRISON_CONFIRMED,
        APPOINTMENT_SHAHEED_ON_DUTY_CONFIRMED,
        AUTHORIZATION_PENDING,
        QABUL_PENDING,
        SPONSORSHIP_TRANSFER_PENDING,
        TRAFFIC_VIOLATION_PENDING,
        VEHICLE_REGISTRATION_EXPIRED,
        VEHICLE_REGISTRATION_EXPIRING_SOON,
        DRIVING_LICENSE_EXPIRED,
        DRIVING_LICENSE_EXPIRING_SOON,
        USER_ID_EXPIRED,
        USER_ID_EXPIRING_SOON,
        SPONSORED_PERSON_ID_EXPIRED,
        SPONSORED_PERSON_ID_EXPIRING_SOON,
        PASSPORT_USER_EXPIRED,
        PASSPORT_USER_EXPIRING_SOON,
        PASSPORT_DEPENDENT_EXPIRED,
        PASSPORT_DEPENDENT_EXPIRING_SOON,
        PASSPORT_SPONSORED_PERSON_EXPIRED,
        PASSPORT_SPONSORED_PERSON_EXPIRING_SOON,
        VISIT_VISA_USER_EXPIRING_SOON,
        EJAR_PENDING,
        FURIJAT_PENDING,
    }
}
