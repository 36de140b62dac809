/*
 * Result of a driving license transaction, returning a reference number and delivery document id
 * with the license involved.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * The key drivingLicenseSummaryModel holds one object here, whereas DrivingLicenseListResponse
 * reads the same key as an array.
 */
data class DrivingLicenseTransactionResponse(
    @SerializedName("referenceNumber") val referenceNumber: String?,
    @SerializedName("licenseYears") val licenseYears: String?,
    @SerializedName("deliveryDocumentId") val deliveryDocumentId: String?,
    @SerializedName("drivingLicenseSummaryModel") val drivingLicenseSummaryResponses: DrivingLicenseSummaryResponse
)
