/*
 * Sends a login request built from the user's credentials, the captcha answer and the client
 * session's refresh token. Subclasses supply the API scopes, notification scopes, API type and
 * version.
 */
package com.zenrenex.common.login.usecase

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.model.ClientSession
import com.zenrenex.data.model.Outcome

abstract class CommonLogin(val accountRemote: AccountRemote) : AsyncUseCase<CommonLogin.Input, Unit>() {
    /**
     * Extends the refresher input so that a CommonLogin can be wrapped by
     * ClientSessionTokenRefresher, which swaps in a fresh session before the login runs.
     */
    class Input(
            val username: String,
            val password: String,
            val captchaId: String,
            val captchaValue: String,
            clientSession: ClientSession
    ) : ClientSessionTokenRefresher.Input(clientSession)

    override suspend fun run(input: Input): Outcome<Unit> =
            accountRemote.login(
                    input.username,
                    input.password,
                    input.captchaId,
                    input.captchaValue,
                    apiScopeModelList,
                    apiType,
                    version,
                    input.clientSession.refreshToken,
                    notificationScopeModelList,
                    "CommonNotificationEngineDrmApi",
                    "v1"
            )

    /**
     * Each concrete login supplies these, and they go to the login call alongside apiType and
     * version.
     */
    abstract val apiScopeModelList: List<String>
    abstract val notificationScopeModelList: List<String>
    abstract val apiType: String
    abstract val version: String

}
