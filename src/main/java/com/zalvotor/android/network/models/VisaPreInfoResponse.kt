/*
 * Response carrying a single non-null Double amount.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class VisaPreInfoResponse(
    @SerializedName("amount")
    val amount: Double
)
