/*
 * Gson request body sending a single value under "deviceToken".
 */
package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

data class UpdateTrustedDeviceBody(
    @SerializedName("deviceToken")
    val deviceToken: String,
)
