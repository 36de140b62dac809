/*
 * Response naming a verification type as a non-null String, plus an optional OTP model and an
 * optional captcha image model.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class VerificationResponse(
    @SerializedName("verificationType")
    val verificationType:String,
    @SerializedName("otpModel")
    val otpModel: OtpModelResponse?,
    @SerializedName("captchaImageModel")
    val captchaImageModel: CaptchaImageResponse?
)
