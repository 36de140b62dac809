/*
 * Declares the remote account operations as suspend functions that wrap their results in Outcome.
 * The operations are client session creation, configuration, captcha and mobile number lookups,
 * login and logout, OTP submission and token refresh. Five calls take a clientSessionToken, while
 * the logout and refresh calls take a refresh token instead. Implementations also expose a mutable
 * otpToken.
 */
package com.zenrenex.data

import com.zenrenex.data.model.Captcha
import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.SessionType
import com.zenrenex.data.model.Token

interface AccountRemote {
    var otpToken: String

    suspend fun createClientSession(): Outcome<String>

    suspend fun getAccountConfigurations(lastSavedOrDefaultsConfigurations: Map<ConfigurationKey, String>, clientSessionToken: String): Outcome<Map<ConfigurationKey, String>>

    suspend fun getCaptcha(clientSessionToken: String, sessionType: SessionType): Outcome<Captcha>

    suspend fun getMobileNumber(clientSessionToken: String): Outcome<String>

    suspend fun login(username: String, password: String, captchaId: String, captchaValue: String, scopeModelList: List<String>, apiType: String, version: String, clientSessionToken: String, notificationScopeModelList: List<String>, notificationApiType: String, notificationVerion: String): Outcome<Unit>

    suspend fun logout(refreshToken: String): Outcome<Unit>

    suspend fun anonymousLogout(refreshToken: String): Outcome<Unit>

    suspend fun otp(otpValue: String, refreshOtp: Boolean, clientSessionToken: String): Outcome<Token>

    suspend fun refreshToken(refreshToken: String): Outcome<Token>

    suspend fun refreshAnonymousToken(refreshToken: String): Outcome<Token>
}
