/*
 * One timeline group: the dashboardItem key fills type, and its entries come from
 * userDashboardTimelineModel.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class TimelineSummaryResponse(
    @SerializedName(value = "dashboardItem")
    val type: String?,

    @SerializedName(value = "userDashboardTimelineModel")
    val detailItems: List<TimelineItemResponse>?,
)
