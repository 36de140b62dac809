/*
 * Holds one beneficiary's identity, passport, visa and service data as a parcelable value, derives
 * a ServiceBeneficiary from its id and type, and resolves its localized full name for a requested
 * language.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Beneficiary(
    val id: Id,
    val idExpiryDate: Date? = null,
    val photoId: String? = null,
    val fullName: LocalizedValue? = null,
    val dateOfBirth: Date? = null,
    val placeOfBirth: String = "",
    val passportExpiryDate: Date? = null,
    val passportIssueDate: Date? = null,
    val passportNumber: String? = null,
    val passportIssuanceCity: String = "",
    val type: BeneficiaryType,
    val nationality: String = "",
    val religion: String = "",
    val occupation: String = "",
    var visa: Visa? = null,
    val services: List<IndividualService>,
    val passportInformationSectionTitleRes: Int,
    val personInformationSectionTitleRes: Int,
    val sectionNameRes: Int,
    var isMinor: Boolean = false,
    var allowedPeriodForRenewIqama: List<AllowedPeriodForRenewIqama>
) : Parcelable {
    /**
     * A new ServiceBeneficiary is built on every read and is not parcelled, because Parcelize
     * serializes only constructor properties.
     */
    val serviceBeneficiary: ServiceBeneficiary
        get() {
            return ServiceBeneficiary(
                beneficiaryId = id.value,
                beneficiaryType = type
            )
        }

    fun name(language: String): String {
        // Falls back to an empty string when fullName is null, so callers always receive a
        // non-null String.
        return fullName?.let { it.getValue(language) } ?: ""
    }
}
