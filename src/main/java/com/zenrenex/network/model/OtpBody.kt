/*
 * Gson request body whose defaults send an empty otpValue with refreshOtp false.
 */
package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

class OtpBody(
    @SerializedName("otpValue")
    val otpValue: String = "",
    @SerializedName("refreshOtp")
    val refreshOtp: Boolean = false
)
