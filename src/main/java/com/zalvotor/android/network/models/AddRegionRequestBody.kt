/*
 * Gson request body naming a region, the services chosen for it, and an optional city.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class AddRegionRequestBody(@SerializedName("regionId") val regionId: String,
                           @SerializedName("services") val services: List<String>,
                           @SerializedName("cityId") val cityId: String?)
