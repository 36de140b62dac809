/*
 * Gson model for a minor's passport request: tracking, billing and reference numbers, branch,
 * status fields, timestamps, reject reasons and a nested passport summary.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * As a data class it gets equals, hashCode, copy and toString over all twelve properties, unlike
 * the plain classes beside it.
 */
data class MinorPassportResponse(
    @SerializedName("billingNumber")
    val billingNumber: String?,
    @SerializedName("branchName")
    val branchName: LocalizedValueResponse?,
    @SerializedName("createdAt")
    val createdAt: DualDateResponse?,
    @SerializedName("documentTrackingNumber")
    val documentTrackingNumber: String?,
    @SerializedName("passportPeriod")
    val passportPeriod: String?,
    @SerializedName("passportSummaryModel")
    val passportSummaryModel: PassportsSummaryResponse?,
    @SerializedName("postalDeliveryStatus")
    val postalDeliveryStatus: String?,
    @SerializedName("referenceNumber")
    val referenceNumber: String?,
    @SerializedName("rejectReasons")
    val rejectReasons: List<LocalizedValueResponse>?,
    @SerializedName("requestStatus")
    val requestStatus: String?,
    @SerializedName("requestType")
    val requestType: String?,
    @SerializedName("updatedAt")
    val updatedAt: DualDateResponse?
)
