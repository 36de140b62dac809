/*
 * Visa-extension request; Gson omits null fields by default, so unset options are not sent.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class ExtendVisaBody(
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("returnBeforeDate") val returnBeforeDate: DualDateBody? = null,
)
