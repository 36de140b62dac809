package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * DTO - Data Transfer Object
 */
class CaptchaImageResponse(
    @SerializedName("captchaId") val captchaId: String?,
    @SerializedName("imageData") val imageData: String?,
)
