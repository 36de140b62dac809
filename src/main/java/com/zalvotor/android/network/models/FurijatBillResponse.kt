/*
 * Gson-mapped bill payload for one case; every property is nullable, so a key missing from the
 * JSON surfaces as null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class FurijatBillResponse(
    @SerializedName("billNumber")val billNumber:String?,
    @SerializedName("paymentPercentage")val paymentPercentage:Double?,
    @SerializedName("prisonerId")val prisonerId:String?,
    @SerializedName("remainingAmount")val remainingAmount:Double?,
)
