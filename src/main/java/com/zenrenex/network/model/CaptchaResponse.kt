/*
 * Gson-mapped captcha payload; the JSON field captchaId is exposed as id, alongside imageData.
 */
package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

class CaptchaResponse(
    @SerializedName("captchaId") val id: String,
    @SerializedName("imageData") val imageData: String
)
