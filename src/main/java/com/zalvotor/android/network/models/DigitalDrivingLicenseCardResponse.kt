/*
 * Holds a driving licence card record as Gson reads it from JSON. Each property is bound to the
 * key in its SerializedName annotation, and every property is nullable, so a key absent from the
 * payload leaves it null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.FullNameResponse
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * isIdExpired has no annotation, so Gson matches it by its field name. The restriction list comes
 * from the key licenseRestrictionDescList, even though the property is named
 * digitalCardSummaryModelList.
 */
data class DigitalDrivingLicenseCardResponse (
    val isIdExpired: Boolean?,
    @SerializedName("fullName") val fullName: FullNameResponse?,
    @SerializedName("bloodType") val bloodType: String?,
    @SerializedName("dateOfBirth") val dateOfBirth: DualDateResponse?,
    @SerializedName("licenseExpiryDate") val licenseExpiryDate: DualDateResponse?,
    @SerializedName("licenseIssueDate") val licenseIssueDate: DualDateResponse?,
    @SerializedName("licenseTypeDesc") val licenseTypeDesc: LocalizedValueResponse?,
    @SerializedName("nationality") val nationality: LocalizedValueResponse?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("licenseId") val licenseId: String?,
    @SerializedName("licenseStatusDesc") val licenseStatusDesc: LocalizedValueResponse?,
    @SerializedName("licenseStatus") val licenseStatus: String?,
    @SerializedName("licenseRestrictionDescList") val digitalCardSummaryModelList: List<LocalizedValueResponse>?,
)
