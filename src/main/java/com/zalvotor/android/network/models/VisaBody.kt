/*
 * Visa request body. Gson serializes the private visaClass too, because it reads fields by
 * reflection.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * visaClass and isForIssuance have no defaults, so callers must pass them.
 */
data class VisaBody(
    @SerializedName("visaClass")
    private val visaClass: String,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("returnBeforeDate")
    val returnBeforeDate: DualDateBody? = null,
    @SerializedName("isForIssuance")
    val isForIssuance: Boolean?
)
