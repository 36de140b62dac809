/*
 * Describes one driving license as the server summarizes it. Its dates use the shared dual-date
 * model, and the years it may be renewed for arrive as a list of strings.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * The wire key isExpired binds to the property expired, and since that Boolean is nullable, a
 * missing key is neither true nor false.
 */
class DrivingLicenseSummaryResponse(
        @SerializedName("licenseId") val licenseId: String?,
        @SerializedName("licenseType") val licenseType: LocalizedValueResponse?,
        @SerializedName("licenseStatus") val licenseStatus: String?,
        @SerializedName("isExpired") val expired: Boolean?,
        @SerializedName("licenseIssueDate") val licenseIssueDate: DualDateResponse?,
        @SerializedName("licenseExpiryDate") val licenseExpiryDate: DualDateResponse?,
        @SerializedName("yearsAllowedForRenewal") val yearsAllowedForRenewal: List<String>?

)
