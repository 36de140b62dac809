/*
 * Requests a captcha for the given session type, authorised by the client session's refresh token.
 */
package com.zenrenex.common.login.usecase

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.model.Captcha
import com.zenrenex.data.model.ClientSession
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.SessionType

class GetCaptcha(
        private val accountRemote: AccountRemote
) : AsyncUseCase<GetCaptcha.Input, Captcha>() {
    /**
     * Extending the refresher input lets an expired session be replaced before the captcha request
     * is made.
     */
    class Input(
            clientSession: ClientSession,
            val sessionType: SessionType
    ) : ClientSessionTokenRefresher.Input(clientSession)

    override suspend fun run(input: Input): Outcome<Captcha> =
            accountRemote.getCaptcha(
                    input.clientSession.refreshToken,
                    input.sessionType
            )
}
