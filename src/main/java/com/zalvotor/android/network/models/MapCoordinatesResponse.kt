/*
 * Gson model for a map point whose latitude and longitude arrive as strings.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class MapCoordinatesResponse(
    @SerializedName("latitude")
    val latitude: String?,
    @SerializedName("longitude")
    val longitude: String?
)
