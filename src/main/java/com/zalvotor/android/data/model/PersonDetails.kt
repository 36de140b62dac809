package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zalvotor.android.data.R
import com.zenrenex.data.model.Gender
import com.zenrenex.data.model.LocalizedValue
import com.zenrenex.data.model.SplitName
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * travelPermit and allowedPeriodForRenewIqama are var, so they can change after construction, and
 * that changes equals and hashCode for this data class.
 */
@Parcelize
data class PersonDetails(
    val type: UserType,
    val id: Id,
    val fullName: LocalizedValue?,
    val splitName: SplitName?,
    val photoId: String,
    val sponsorId: String,
    val sponsorName: String,
    val gender: Gender,
    val dateOfBirth: Date?,
    val birthCity: String,
    val birthCountry: String,
    val idIssueDate: Date?,
    val idExpiryDate: Date?,
    val isIdExpired: Boolean,
    val idVersionNumber: Int,
    val idIssuancePlace: String,
    val religion: String,
    val nationality: String,
    val travelInfo: TravelInfo?,
    val isFingerprintEnrolled: Boolean,
    val maritalStatus: String,
    val occupation: String,
    val jobCategory: String,
    val moneyBalance: MoneyBalance?,
    val passportSummary: PassportsSummary?,
    val visa: Visa?,
    val healthInfo: HealthInfo?,
    val hajjInfo: HajjInfo?,
    val numberOfSponsorshipTransfers: Int,
    val dependents: Family?,
    val summary: PersonSummary?,
    val relation: LocalizedValue?,
    val hasValidTravelPermit: Boolean?,
    val hasSmartCard: Boolean?,
    val entryPlace: String?,
    val entryDate: Date?,
    val services: List<IndividualService>,
    val role: PersonRole,
    val dependentType: Family.Type?,
    val hohId: String,
    val hohName: LocalizedValue,
    var travelPermit: TravelPermit? = null,
    var allowedPeriodForRenewIqama: List<AllowedPeriodForRenewIqama>
) : Parcelable {

    /**
     * Check if person has a valid [Visa].
     */
    fun hasValidVisa(): Boolean {
        // A missing visa counts as not valid rather than unknown.
        return visa?.isValid() ?: false
    }

    /**
     * Check if person has a valid passport, based on [PassportsSummary].
     */
    fun hasValidPassport(): Boolean {
        // A missing passport summary counts as no valid passport.
        return passportSummary?.isValid ?: false
    }

    /**
     * Check if person is a resident or not, consider PENDING_RESIDENT and RELEASED_RESIDENT cases as well.
     */
    fun isResident(): Boolean {
        return type == UserType.PENDING_RESIDENT || type == UserType.RESIDENT || type == UserType.RELEASED_RESIDENT
    }

    /**
     * Check if person is Iqama Expired  or not.
     */
    fun isIqamaExpired(): Boolean {
        // Relies only on the isIdExpired flag; idExpiryDate is not compared against the current
        // date.
        return isIdExpired
    }


    /**
     * Check if person has an Iqama (RESIDENT or RELEASED_RESIDENT).
     */
    fun hasIqama(): Boolean {
        // Unlike isResident, PENDING_RESIDENT is excluded here, so a pending resident is a
        // resident who has no Iqama yet.
        return type == UserType.RESIDENT || type == UserType.RELEASED_RESIDENT
    }

    val enrolledStatusRes get() = if (isFingerprintEnrolled) R.string.yes else R.string.no

    /**
     * Get hajj status string resource, "Not eligible for Hajj" when there is no hajj info.
     */
    val hajjStatusRes: Int get() = hajjInfo?.hajjStatusRes ?: R.string.not_eligible_for_hajj

    val personTypeRes get() = type.getNameRes()

}
