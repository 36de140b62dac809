/*
 * Maps a vehicle list payload; the summaries and the Double deposit are declared non-null, while
 * the image map list may be null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class MyVehiclesListResponse(
    @SerializedName("vehicleSummaryModel")
    val vehicleSummaryModel: List<VehicleSummaryModel>,
    @SerializedName("amountDeposited")
    val amountDeposited: Double,
    @SerializedName("vehicleImageMap")
    val vehicleImageMap: List<ImageMapResponse>?
)
