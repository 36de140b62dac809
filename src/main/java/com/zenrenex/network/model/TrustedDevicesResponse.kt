package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON field deviceSummaryModelList is read into list.
 */
data class TrustedDevicesResponse(
    @SerializedName("deviceSummaryModelList")
    val list: List<DeviceSummaryResponse>,
)
