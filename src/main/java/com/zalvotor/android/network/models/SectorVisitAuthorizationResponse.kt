/*
 * Gson model of one sector visit authorization: a required summary plus reference number, details
 * and nullable auto-accepted, accepted, cancelled and rejected flags, each status with its date.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * Dates stay unparsed strings here, so converting them falls to whoever reads this model.
 */
class SectorVisitAuthorizationResponse(
    @SerializedName("sectorVisitAuthorizationSummaryModel")
    val summary: SectorVisitAuthorizationSummaryResponse,
    @SerializedName("referenceNumber")
    val referenceNumber: String?,
    @SerializedName("details")
    val details: String?,
    @SerializedName("isAutoAccepted")
    val isAutoAccepted: Boolean?,
    @SerializedName("isAccepted")
    val isAccepted: Boolean?,
    @SerializedName("acceptedDate")
    val acceptedDate: String?,
    @SerializedName("isCancelled")
    val isCancelled: Boolean?,
    @SerializedName("cancelledDate")
    val cancelledDate: String?,
    @SerializedName("isRejected")
    val isRejected: Boolean?,
    @SerializedName("rejectedDate")
    val rejectedDate: String?
)
