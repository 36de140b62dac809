/*
 * Gson model for travel details: the last travel date uses the dual date model, while destination
 * and status stay raw nullable strings; as a data class it compares by value.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse

data class TravelInfoResponse(
    @SerializedName(value = "lastTravelDate")val lastTravelDate: DualDateResponse?,
    @SerializedName(value = "lastTravelDestination")val lastTravelDestination: String?,
    @SerializedName(value = "travelStatus")val travelStatus: String?,
)
