/*
 * Declares the Retrofit endpoints of the account-management API: client sessions, user and
 * anonymous tokens, configurations, captcha, login, OTP, mobile number and logout. Each call
 * returns a Deferred that the caller awaits, and it wraps a Response, so the HTTP status and error
 * body reach the caller along with any parsed body. Most endpoints come in pairs. The first form
 * fixes the version to VERSION_ACCOUNT_MANAGEMENT and puts the token in the path. The "2" form
 * takes the version as a path parameter and sends tokens as headers. getAccountConfigurations,
 * getCaptcha and login take their whole URL at call time through @Url.
 */
package com.zenrenex.network.service

import com.zenrenex.network.model.CaptchaResponse
import com.zenrenex.network.model.ClientSessionResponse
import com.zenrenex.network.model.ConfigurationListResponse
import com.zenrenex.network.model.LoginRequestBody
import com.zenrenex.network.model.MobileNumberReponse
import com.zenrenex.network.model.OtpBody
import com.zenrenex.network.model.TokensResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Paths begin at ELM_ACCOUNT_MANAGEMENT with no leading slash, so they resolve against the
 * Retrofit instance's base URL. Header names do not follow parameter names: clientSessionToken
 * travels in the "refreshToken" header, and the OTP token in the "token" header. For example,
 * getTokens("t") requests .../account-management/api/v1/UserSessions/t, while getTokens2("v2",
 * "t") requests .../api/v2/UserSessions with the header refreshToken: t. getAccountConfigurations
 * sends configurationTypeFilter=ALL unless a Kotlin caller passes another value. anonymousLogout
 * stays at v1 whatever version the other calls use.
 */
interface AccountManagementService {

    //createClientSession:
    @GET("${ELM_ACCOUNT_MANAGEMENT}{version}/ClientSessions")
    fun createClientSession(
        @Path("version") version: String
    ): Deferred<Response<ClientSessionResponse>>



    //getTokens:
    @GET("${ELM_ACCOUNT_MANAGEMENT}${VERSION_ACCOUNT_MANAGEMENT}/UserSessions/{refreshToken}")
    fun getTokens(
        @Path("refreshToken") refreshToken: String
    ): Deferred<Response<TokensResponse>>

    //getTokens2:
    @GET("${ELM_ACCOUNT_MANAGEMENT}{version}/UserSessions")
    fun getTokens2(
        @Path("version") version: String,
        @Header("refreshToken") refreshToken: String
    ): Deferred<Response<TokensResponse>>



    //getAccountConfigurations:
    @GET
    fun getAccountConfigurations(
        @Url url: String,
        @Query(CONFIG_TYPE_FILTER) refresh: String = "ALL",
        @Header("refreshToken") clientSessionToken: String
    ): Deferred<Response<ConfigurationListResponse>>



    //getCaptcha
    @GET("") //the url to be replaced in runtime
    fun getCaptcha(
        @Url url: String,
        @Header("refreshToken") clientSessionToken: String,
        @Query("sessionType") sessionType: String
    ): Deferred<Response<CaptchaResponse>>



    //login
    @POST("") //the url to be replaced in runtime
    fun login(
        @Url url: String,
        @Body loginRequestBody: LoginRequestBody,
        @Header("refreshToken") clientSessionToken: String
    ): Deferred<Response<Unit>>



    //otp
    @PATCH("${ELM_ACCOUNT_MANAGEMENT}${VERSION_ACCOUNT_MANAGEMENT}/UserSessions/{otpToken}")
    fun otp(
        @Path("otpToken") otpToken: String,
        @Body otpBody: OtpBody
    ): Deferred<Response<Unit>>

    //otp2
    @PATCH("${ELM_ACCOUNT_MANAGEMENT}{version}/UserSessions")
    fun otp2(
        @Path("version") version: String,
        @Header("token") otpToken: String,
        @Body otpBody: OtpBody,
        @Header("refreshToken") clientSessionToken: String
    ): Deferred<Response<Unit>>



    //getMobileNumber
    @GET("${ELM_ACCOUNT_MANAGEMENT}${VERSION_ACCOUNT_MANAGEMENT}/User/{otpToken}")
    fun getMobileNumber(
        @Path("otpToken") otpToken: String
    ): Deferred<Response<MobileNumberReponse>>

    //getMobileNumber2
    @GET("${ELM_ACCOUNT_MANAGEMENT}{version}/User")
    fun getMobileNumber2(
        @Path("version") version: String,
        @Header("token") otpToken: String,
        @Header("refreshToken") clientSessionToken: String
    ): Deferred<Response<MobileNumberReponse>>



    //anonymous- createAnonymousSession:
    @GET("${ELM_ACCOUNT_MANAGEMENT}${VERSION_ACCOUNT_MANAGEMENT}/AnonymousUserSessions/{refreshToken}")
    fun getAnonymousTokens(@Path("refreshToken") refreshToken: String)
            : Deferred<Response<TokensResponse>>

    //anonymous- createAnonymousSession:
    @GET("${ELM_ACCOUNT_MANAGEMENT}{version}/AnonymousUserSessions")
    fun getAnonymousTokens2(
        @Path("version") version: String,
        @Header("refreshToken") refreshToken: String
    ): Deferred<Response<TokensResponse>>



    //logout:
    @DELETE("${ELM_ACCOUNT_MANAGEMENT}${VERSION_ACCOUNT_MANAGEMENT}/UserSessions/{refreshToken}")
    fun logout(@Path("refreshToken") refreshToken: String): Deferred<Response<Unit>>

    //logout2:
    @DELETE("${ELM_ACCOUNT_MANAGEMENT}{version}/UserSessions")
    fun logout2(
        @Path("version") version: String,
        @Header("refreshToken") refreshToken: String
    ): Deferred<Response<Unit>>



    //anonymousLogout:
    @DELETE("${ELM_ACCOUNT_MANAGEMENT}v1/UserSessions")
    fun anonymousLogout(@Header("refreshToken") refreshToken: String): Deferred<Response<Unit>>
}
