/*
 * Gson model pairing an API identifier with its version string.
 */
package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

class SupportedApiVersion(
    @SerializedName("api")
    val api: String,
    @SerializedName("version")
    val version: String
)
