/*
 * Holds one nullable image url, read from the JSON key url.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class ViolationImageSummaryResponse(
    @SerializedName("url")
    val url: String?
)
