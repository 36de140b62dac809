/*
 * Wraps the list of violation summaries; unlike the other wrappers here, the list is declared
 * non-null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class TrafficViolationsResponse(
    @SerializedName(value = "trafficViolationsSummaryModelList")
    val trafficViolationsSummaryModel: List<TrafficViolationsSummaryResponse>,
)
