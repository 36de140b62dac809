/*
 * Gson reads plain service strings from servicesModelList and leaves the list null if that key is
 * absent.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class ServicesResponse(
    @SerializedName("servicesModelList")
    val services: List<String>?,
)
