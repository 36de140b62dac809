/*
 * Pairs a verification type with an optional OTP model or captcha model.
 */
package com.zalvotor.android.data.model

data class Verification(
        val type: VerificationType,
        val otpModel: OtpModel?,
        val captchaImageModel: CaptchaImageModel?
)
