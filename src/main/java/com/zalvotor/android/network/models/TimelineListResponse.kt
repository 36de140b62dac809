/*
 * Top-level timeline payload holding a nullable list of grouped summaries.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class TimelineListResponse(
    @SerializedName(value = "userDashboardTimelineSummaryModel")
    val items: List<TimelineSummaryResponse>?,
)
