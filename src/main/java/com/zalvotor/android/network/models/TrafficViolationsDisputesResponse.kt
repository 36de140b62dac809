/*
 * Wraps a nullable list of dispute summaries, the same type the violation detail holds for a
 * single dispute.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class TrafficViolationsDisputesResponse(
    @SerializedName(value = "trafficViolationDisputeSummaryModelList")
    val trafficViolationDisputeSummaryModelList: List<DisputeSummaryResponse>?,
)
