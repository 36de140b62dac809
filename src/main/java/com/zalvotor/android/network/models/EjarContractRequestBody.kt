/*
 * Request body whose JSON holds the single isAccepted flag.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class EjarContractRequestBody(

    @SerializedName("isAccepted")
    val isAccepted: Boolean
)
