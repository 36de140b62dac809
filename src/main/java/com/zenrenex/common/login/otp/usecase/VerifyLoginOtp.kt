/*
 * Verifies a login one-time code against the stored client session; on success it saves the
 * returned access and refresh tokens and starts the expiry timer. A missing or expired session
 * yields a 403 error with no remote call, and the caller only sees success or failure.
 */
package com.zenrenex.common.login.otp.usecase

import com.zenrenex.common.extensions.decode
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.model.ClientSession
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess

class VerifyLoginOtp(
        private val accountRemote: AccountRemote,
        private val timer: TokenExpiryTimer,
        private val sessionStore: TokenStore
) : AsyncUseCase<String, Unit>() {

    override suspend fun run(input: String): Outcome<Unit> {
        val clientSession = sessionStore.clientSessionToken ?: return Outcome.error(ErrorMessage(code = 403))

        if (clientSession.isExpired()) {
            return Outcome.error(ErrorMessage(code = 403))
        }

        val outcome = accountRemote.otp(input, false, clientSession.refreshToken)
            .doOnSuccess {
                val decodeToken = decode(it.refresh)
                // A refresh token that does not decode stores an expiry of 0.
                val localTimeExpires = decodeToken?.tokenLocalExpiresAtInSeconds ?: 0L

                sessionStore.saveToken(it.access, it.refresh, localTimeExpires)

                // Start timer
                timer.start(sessionStore.refreshTokenExpiry)
            }

        return if (outcome.isSuccess()) {
            Outcome.empty()
        } else {
            // Falls back to code -1 when the failed outcome carries no message.
            Outcome.error(outcome.errorMessage() ?: ErrorMessage(code = -1))
        }
    }
}
