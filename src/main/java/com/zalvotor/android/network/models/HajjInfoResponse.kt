/*
 * Hajj eligibility payload; the non-null flag compiles to a primitive boolean, so Gson leaves it
 * false when absent.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class HajjInfoResponse(
    @SerializedName("isEligibleForHajj") val isEligibleForHajj: Boolean,
    @SerializedName("lastHajjYear") val lastHajjYear: String?,
)
