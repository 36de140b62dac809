/*
 * Models the JSON body of a login request as a sealed hierarchy, so a caller must build one of two
 * shapes, V1V2 or V3.
 */
package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

sealed class LoginRequestBody {
    /**
     * Sends username, password, an optional captcha id and value, the requested scopes and
     * SupportedApiVersion entries.
     */
    data class V1V2(
        @SerializedName("username") val username: String,
        @SerializedName("password") val password: String,
        @SerializedName("captchaId") val captchaId: String?,
        @SerializedName("captchaValue") val captchaValue: String?,
        @SerializedName("scopeModelList") val scopeModelList: List<String>,
        @SerializedName("apiVersionModelList") val apiVersionModelList: List<SupportedApiVersion>,
    ) : LoginRequestBody()

    /**
     * Matches V1V2 but sends no scopeModelList and lists SupportedApiVersionV3 values instead.
     */
    data class V3(
        @SerializedName("username") val username: String,
        @SerializedName("password") val password: String,
        @SerializedName("captchaId") val captchaId: String?,
        @SerializedName("captchaValue") val captchaValue: String?,
        @SerializedName("apiVersionModelList") val apiVersionModelList: List<SupportedApiVersionV3>,
    ) : LoginRequestBody()
}
