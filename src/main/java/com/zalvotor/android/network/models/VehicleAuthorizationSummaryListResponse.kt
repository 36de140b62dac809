/*
 * Pairs a list of vehicle image map entries with a list of driver authorization summaries, both
 * nullable.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class VehicleAuthorizationSummaryListResponse(
    @SerializedName("vehicleImageMap")
    val vehicleImageMap: List<ImageMapResponse>?,
    @SerializedName("vehicleDriverAuthorizationSummaryModel")
    val list: List<VehicleDriverAuthorizationSummaryResponse>?
)
