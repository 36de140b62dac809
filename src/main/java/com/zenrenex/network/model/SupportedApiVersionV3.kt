/*
 * Same as SupportedApiVersion, plus a list of scope strings read from "scopeModelList".
 */
package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

class SupportedApiVersionV3(
    @SerializedName("api")
    val api: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("scopeModelList")
    val scopeModelList: List<String>
)
