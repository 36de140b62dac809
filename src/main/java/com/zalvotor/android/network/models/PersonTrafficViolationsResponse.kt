/*
 * Holds a list of traffic violations with a count and total amount that arrive as separate JSON
 * fields; nothing here derives them from the list.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class PersonTrafficViolationsResponse(
    @SerializedName("trafficViolationSummaryModelListCount")
    val trafficViolationSummaryModelListCount: Int?,
    @SerializedName("trafficViolationTotalAmount")
    val trafficViolationTotalAmount: Double?,
    @SerializedName("trafficViolationsSummaryModel")
    val trafficViolationsSummaryModel: List<TrafficViolationDetailsResponse>
)
