/*
 * Wraps the JSON array of vehicle driver authorization ids in a single list property.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class DriverAuthorizationIdsResponse(
    @SerializedName("vehicleDriverAuthorizationIds") val list: List<String>
)
