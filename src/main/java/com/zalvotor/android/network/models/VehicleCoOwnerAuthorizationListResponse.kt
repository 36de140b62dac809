/*
 * Pairs vehicle image map entries with co-owner authorization summaries; list is read from the
 * vehicleCoOwnerAuthorizationSummaryModel key.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class VehicleCoOwnerAuthorizationListResponse(
    @SerializedName("vehicleImageMap")
    val vehicleImageMap: List<ImageMapResponse>?,
    @SerializedName("vehicleCoOwnerAuthorizationSummaryModel")
    val list: List<VehicleCoOwnerAuthorizationSummaryResponse>?,
)
