/*
 * Gson model holding the number read from the "mobileNumber" field.
 */
package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

class MobileNumberReponse(
    @SerializedName("mobileNumber")
    val mobileNumber: String
)
