/*
 * Performs account sign-in, token, captcha, configuration and logout requests through a
 * NetworkDataSource over AccountManagementService, choosing endpoints from the configured
 * AccountManagementApiVersion. Each method wraps one service call in performRequest and turns the
 * reply, an error response or a redirect into an Outcome. Login and OTP share the mutable
 * otpToken: a login redirect stores the token taken from its location, and getMobileNumber and otp
 * then send it. So login has to end in a redirect before those two calls. A non-refresh OTP
 * redirect continues into fetchTokens with the token from that redirect.
 */
package com.zenrenex.network

import com.evdara.android.common.BuildConfig
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.model.Captcha
import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.SessionType
import com.zenrenex.data.model.Token
import com.zenrenex.network.AccountManagementApiVersion.V1
import com.zenrenex.network.AccountManagementApiVersion.V2
import com.zenrenex.network.AccountManagementApiVersion.V3
import com.zenrenex.network.model.LoginRequestBody
import com.zenrenex.network.model.OtpBody
import com.zenrenex.network.model.SupportedApiVersion
import com.zenrenex.network.model.SupportedApiVersionV3
import com.zenrenex.network.model.toDomain
import com.zenrenex.network.service.AccountManagementService

/**
 * The API version is fixed when the object is built, so every versioned branch and versionPath
 * follows that one value for the object's lifetime.
 */
class AccountRemoteImpl(
    private val networkDataSource: NetworkDataSource<AccountManagementService>,
    private val accountManagementApiVersion: AccountManagementApiVersion
) : AccountRemote {

    override suspend fun refreshToken(token: String) =
        networkDataSource.performRequest({
            when (accountManagementApiVersion) {
                V1 -> getTokens(token).await()
                V2, V3 -> getTokens2(versionPath(), token).await()
            }
        }, onSuccess = { response, _ ->
            Outcome.success(
                Token(
                    access = response.accessToken,
                    refresh = response.refreshToken,
                )
            )
        }, errorMapper = { errorResponse, code ->
            Outcome.error(errorResponse.toDomain(code))
        })

    /**
     * Sends the same requests as refreshToken but passes no errorMapper, so failures take
     * performRequest's default handling. otp calls it after a non-refresh redirect.
     */
    suspend fun fetchTokens(token: String) =
        networkDataSource.performRequest({
            when (accountManagementApiVersion) {
                V1 -> getTokens(token).await()
                V2, V3 -> getTokens2(versionPath(), token).await()
            }
        }, onSuccess = { response, _ ->
            Outcome.success(
                Token(
                    access = response.accessToken,
                    refresh = response.refreshToken,
                )
            )
        })

    /**
     * Branches by version the same way as refreshToken, using the anonymous token endpoints and no
     * errorMapper.
     */
    override suspend fun refreshAnonymousToken(token: String) =
        networkDataSource.performRequest({
            when (accountManagementApiVersion) {
                V1 -> getAnonymousTokens(token).await()
                V2, V3 -> getAnonymousTokens2(versionPath(), token).await()
            }
        }, onSuccess = { response, _ ->
            Outcome.success(
                Token(
                    access = response.accessToken,
                    refresh = response.refreshToken,
                )
            )
        })

    /**
     * Sends the same request whatever the API version, with no version segment.
     */
    override suspend fun anonymousLogout(refreshToken: String): Outcome<Unit> =
        networkDataSource.performRequest({
            anonymousLogout(refreshToken).await()
        })

    override suspend fun logout(token: String): Outcome<Unit> =
        networkDataSource.performRequest({
            when (accountManagementApiVersion) {
                V1 -> logout(token).await()
                V2, V3 -> logout2(versionPath(), token).await()
            }
        })

    /**
     * Gives the path segment for the configured version, for example V2 gives "v2". V1 still
     * yields "v1" for the calls that always use a versioned path.
     */
    fun versionPath(): String = when (accountManagementApiVersion) {
        V1 -> "v1"
        V2 -> "v2"
        V3 -> "v3"
    }

    /**
     * Always uses the versioned path, even under V1. The response's refreshToken is returned as
     * the client session token that the configuration, captcha and login calls take.
     */
    override suspend fun createClientSession() =
        networkDataSource.performRequest(
            request = {
                createClientSession(versionPath()).await()
            },
            onSuccess = { response, _ ->
                Outcome.success(response.refreshToken)
            }
        )

    /**
     * For V3 the URL becomes "evdara/common/account-management/api/v3/System/Configurations".
     */
    override suspend fun getAccountConfigurations(
        lastSavedOrDefaultsConfigurations: Map<ConfigurationKey, String>,
        clientSessionToken: String
    ): Outcome<Map<ConfigurationKey, String>> =
        networkDataSource.performRequest(
            request = {
                val version = versionPath()
                val url =
                    "evdara/common/account-management/api/$version/System/Configurations"
                getAccountConfigurations(url, clientSessionToken = clientSessionToken).await()
            },
            onSuccess = { response, _ ->
                Outcome.success(response.toDomain())
            },
            errorMapper = { _, _ ->
                Outcome.success(lastSavedOrDefaultsConfigurations)
            }

        )

    override suspend fun getCaptcha(
        clientSessionToken: String,
        sessionType: SessionType
    ): Outcome<Captcha> =
        networkDataSource.performRequest(
            request = {
                val version = versionPath()
                val url =
                    "evdara/common/account-management/api/$version/Captcha"
                getCaptcha(
                    url,
                    clientSessionToken,
                    sessionType.name
                ).await()
            },
            onSuccess = { response, _ ->
                Outcome.success(response.toDomain())
            },
            errorMapper = { errorResponse, code ->
                if (code == 404) Outcome.empty()
                else Outcome.error(errorResponse.toDomain(code))
            }
        )


    override suspend fun login(
        username: String,
        password: String,
        captchaId: String,
        captchaValue: String,
        scopeModelList: List<String>,
        apiType: String,
        version: String,
        clientSessionToken: String,
        notificationScopeModelList: List<String>,
        notificationApiType: String,
        notificationVerion: String
    ): Outcome<Unit> = networkDataSource.performRequest({
        // An empty captchaId sends null for both captcha fields, so captchaValue is dropped even
        // when it is filled in.
        val captcha = if (captchaId.isNotEmpty()) captchaId else null
        val code = if (captchaId.isNotEmpty()) captchaValue else null
        val loginRequestBody = when (accountManagementApiVersion) {
            // In V3 each SupportedApiVersionV3 entry carries its own scopes. The notification
            // entry is appended only when the build type is none of the five listed, so in those
            // five builds the list holds one entry.
            V3 -> LoginRequestBody.V3(
                username,
                password,
                captcha,
                code,
                listOf(
                    SupportedApiVersionV3(
                        apiType,
                        version,
                        scopeModelList
                    )
                ) + if (BuildConfig.BUILD_TYPE != "releaseSoftLaunch" &&
                    BuildConfig.BUILD_TYPE != "release" &&
                    BuildConfig.BUILD_TYPE != "debug" &&
                    BuildConfig.BUILD_TYPE != "internal" &&
                    BuildConfig.BUILD_TYPE != "releaseExternal"
                ) {
                    listOf(
                        SupportedApiVersionV3(
                            notificationApiType,
                            notificationVerion,
                            notificationScopeModelList
                        )
                    )
                } else emptyList()

            )
            // V1 and V2 send the scopes at the top level, with a single SupportedApiVersion and no
            // notification entry.
            V1, V2 -> LoginRequestBody.V1V2(
                username,
                password,
                captcha,
                code,
                scopeModelList,
                listOf(
                    SupportedApiVersion(
                        apiType,
                        version
                    )
                )
            )
        }
        // With V3 this posts to "evdara/common/account-management/api/v3/UserSessions".
        val url = "evdara/common/account-management/api/${versionPath()}/UserSessions"
        // A redirect reply stores the extracted token in otpToken and yields Outcome.empty.
        // getMobileNumber and otp rely on that stored value.
        login(url, loginRequestBody, clientSessionToken).await()
    }, onRedirect = { location, code ->
        otpToken = location.extractLastToken()
        Outcome.empty()
    })

    /**
     * V1 sends only otpToken, and phoneNumber reaches the server only under V2 and V3.
     */
    override suspend fun getMobileNumber(phoneNumber: String) =
        networkDataSource.performRequest({
            when (accountManagementApiVersion) {
                V1 -> getMobileNumber(otpToken).await()
                V2, V3 -> getMobileNumber2(versionPath(), otpToken, phoneNumber).await()
            }
        }, onSuccess = { response, _ ->
            Outcome.success(response.mobileNumber)
        })


    /**
     * A redirect with refreshOtp set yields Outcome.empty. Otherwise the token from the redirect
     * location is passed to fetchTokens, and its Outcome becomes this call's result.
     */
    override suspend fun otp(
        otpValue: String,
        refreshOtp: Boolean,
        sessionToken: String
    ) = networkDataSource.performRequest({
        val body = OtpBody(otpValue, refreshOtp)
        // V1 omits sessionToken, and V2 and V3 add it along with the version segment.
        when (accountManagementApiVersion) {
            V1 -> otp(otpToken, body).await()
            V2, V3 -> otp2(versionPath(), otpToken, body, sessionToken).await()
        }

    }, onRedirect = { location, code ->
        if (refreshOtp) Outcome.empty()
        else fetchTokens(location.extractLastToken())
    })

    /**
     * Starts empty and is written here only by a login redirect. Calling otp or getMobileNumber
     * before that sends the empty value.
     */
    override var otpToken: String = ""

}
