/*
 * Holds one text in Arabic (ar_SA) and English (en_US) variants.
 */
package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

/**
 * Gson accepts each locale key with an underscore or a hyphen, and writes the underscore form.
 */
class LocalizedValueResponse(
    @SerializedName(value = "ar_SA", alternate = ["ar-SA"]) val arSA: String? = "",
    @SerializedName(value = "en_US", alternate = ["en-US"]) val enUs: String? = ""
)
