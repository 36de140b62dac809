/*
 * Request body that Gson serializes as one create flag.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * The flag defaults to true.
 */
class MuqeemPrintRequestBody(
    @SerializedName("create")
    private val create: Boolean = true
)
