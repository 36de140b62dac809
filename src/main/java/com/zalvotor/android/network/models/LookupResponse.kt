/*
 * Gson model for one lookup entry: an id, optional code and localized display value.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.LocalizedValueResponse

class LookupResponse(
    @SerializedName("lookupId")
    val id: String,
    @SerializedName("lookupCode")
    val code: String?,
    @SerializedName("lookupValue")
    val value: LocalizedValueResponse
)
