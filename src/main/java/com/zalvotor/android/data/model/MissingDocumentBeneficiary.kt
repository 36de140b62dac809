/*
 * Parcelable description of the holder of a missing document (user and beneficiary types, name and
 * id) that can be passed between Android components.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MissingDocumentBeneficiary(
    val userType: UserType,
    val beneficiaryType: BeneficiaryType,
    val documentHolderName: String,
    val documentHolderId: String,
    val nationalIdVersionNumber: Int = -1,
    val familyCardVersionNumber: Int = -1,
    val hasFamilyCard: Boolean = false
) : Parcelable
