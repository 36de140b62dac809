/*
 * Holds a parcelable snapshot of a person's detailed record and flattens fields of the nested
 * basic-user object into direct read-only properties. Each computed property reads through
 * userBasic or another nested object on every access. When any link in that chain is null, it
 * returns a default such as zero, false, an empty list, a fixed string resource or a no-id value.
 * The helper methods answer yes/no questions and pick localized name parts by language code.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zalvotor.android.data.R
import com.zenrenex.data.model.LocalizedValue
import com.zenrenex.data.model.SplitName
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Only the constructor parameters are written to the parcel and used by equals and hashCode. The
 * getter-only properties below have no backing field and are recomputed from those parameters
 * after unparceling.
 */
@Parcelize
data class UserDetailed(val education: String?,
                        val entryDate: Date?,
                        val entryPlace: String?,
                        val familyCardInfo: UserIdInfo?,
                        val hajjInfo: HajjInfo?,
                        val healthInfo: HealthInfo?,
                        val isFingerprintEnrolled: Boolean,
                        val nationality: String?,
                        val passportsSummary: PassportsSummary?,
                        val preSamisInfo: PreSamisInfo?,
                        val religion: String?,
                        val sponsorId: String?,
                        val sponsorName: String?,
                        val travelStatus: String?,
                        val userBasic: UserBasic?,
                        val visa: Visa?,
                        val numberOfSponsorshipTransfers: Int,
                        val workPermitNumber: String,
                        val allowedPeriodForRenewIqama: List<AllowedPeriodForRenewIqama>) : Parcelable {

    val birthCity: String?
        get() = userBasic?.birthCity

    val birthCountry: String?
        get() = userBasic?.birthCountry

    val dateOfBirth: Date?
        get() = userBasic?.dateOfBirth

    /**
     * Each deposit amount falls back to 0.0 when userBasic or its moneyBalance is missing, so a
     * missing balance and a real zero read the same.
     */
    val drivingLicenseAmountDeposited: Double
        get() = userBasic?.moneyBalance?.drivingLicenseAmountDeposited ?: 0.0

    val email: String?
        get() = userBasic?.email

    /**
     * Turns the enrolment flag into a yes/no string resource id for display.
     */
    val enrolledStatusRes: Int
        get() = if (isFingerprintEnrolled) R.string.yes else R.string.no

    /**
     * 0 means no card, and hasFamilyCard relies on that by treating only positive versions as
     * present.
     */
    val familyCardVersionNumber: Int
        get() = familyCardInfo?.versionNumber ?: 0

    val fullName: LocalizedValue?
        get() = userBasic?.fullName

    /**
     * A missing hajjInfo reads as not eligible rather than unknown.
     */
    val hajjStatusRes: Int
        get() = hajjInfo?.hajjStatusRes ?: R.string.not_eligible_for_hajj

    val idVersionNumber: Int
        get() = userBasic?.userIdInfo?.versionNumber ?: 0

    val jobCategory: String?
        get() = userBasic?.jobCategory

    val labourAmountDeposited: Double
        get() = userBasic?.moneyBalance?.labourAmountDeposited ?: 0.0

    val longTitle: LocalizedValue?
        get() = userBasic?.longTitle

    val maritalStatus: String?
        get() = userBasic?.maritalStatus

    val mobileNumber: String?
        get() = userBasic?.mobileNumber

    val occupation: String?
        get() = userBasic?.occupation

    val passportAmountDeposited: Double
        get() = userBasic?.moneyBalance?.passportAmountDeposited ?: 0.0

    val photoId: String?
        get() = userBasic?.photoId

    val services: List<IndividualService>
        get() = userBasic?.services ?: listOf<IndividualService>()

    val splitName: SplitName?
        get() = userBasic?.splitName

    val sponsoredPersonAmountDeposited: Double
        get() = userBasic?.moneyBalance?.sponsoredPersonAmountDeposited ?: 0.0

    /**
     * The total comes from moneyBalance's own method and is not summed from the separate amounts
     * here.
     */
    val totalAmountDeposited: Double
        get() = userBasic?.moneyBalance?.totalAmountDeposited() ?: 0.0

    val type: UserType?
        get() = userBasic?.type

    /**
     * Returns a fresh Id.NoId instead of null, so callers always receive an Id.
     */
    val userId: Id
        get() = userBasic?.id ?: Id.NoId()

    /**
     * -1 marks a missing userBasic; callers must check for it before resolving the resource.
     */
    val userTypeRes: Int
        get() = userBasic?.userTypeRes ?: -1

    val vehicleAmountDeposited: Double
        get() = userBasic?.moneyBalance?.vehicleAmountDeposited ?: 0.0

    val violationAmountDeposited: Double
        get() = userBasic?.moneyBalance?.violationAmountDeposited ?: 0.0

    val userIdInfo: UserIdInfo?
        get() = userBasic?.userIdInfo

    /**
     * Returns null when splitName or its firstName is missing; otherwise it returns what getValue
     * gives for the language code.
     */
    fun getFirstName(language: String): String? {
        return splitName?.firstName?.getValue(language)
    }

    fun getName(language: String): String? {
        return fullName?.getValue(language)
    }

    fun hasActiveAuthorizations(): Boolean {
        return userBasic?.hasActiveAuthorizations ?: false
    }

    /**
     * For example, versionNumber 3 gives true, while a null card or version 0 gives false.
     */
    fun hasFamilyCard(): Boolean {
        return (familyCardInfo?.versionNumber ?: 0) > 0
    }

    /**
     * Because passportsSummary is a val, the null check smart-casts it for the number read; an
     * empty number counts as no passport.
     */
    fun hasPassport(): Boolean {
        return passportsSummary != null && passportsSummary.number.isNotEmpty()
    }

    /**
     * Defaults to false when userBasic is missing.
     */
    val isAdult: Boolean
        get() = userBasic?.isAdult ?: false

}
