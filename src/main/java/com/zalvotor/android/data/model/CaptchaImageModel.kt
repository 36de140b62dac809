/*
 * Pairs a captcha id with its image data, both held as strings.
 */
package com.zalvotor.android.data.model

data class CaptchaImageModel(
    val captchaId: String,
    val imageData: String
)
