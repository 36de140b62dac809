/*
 * Creates an anonymous session in two remote steps: the captcha-checked user details, sent with
 * the client session's refresh token, yield an anonymous refresh token, which the account remote
 * then exchanges for access and refresh tokens. Only after that exchange succeeds are the user id
 * and tokens written to the session store.
 */
package com.zalvotor.android.individual.login.public_service.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.login.SessionStore
import com.zenrenex.common.extensions.decode
import com.zenrenex.common.login.usecase.ClientSessionTokenRefresher
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.model.ClientSession
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess
import com.zenrenex.data.model.map

class CreateAnonymousSession(
    private val remote: IndividualRemote,
    private val accountRemote: AccountRemote,
    private val tokenStore: SessionStore
) : AsyncUseCase<CreateAnonymousSession.Input, Unit>() {

    /**
     * The exchange's outcome is unwrapped and its value dropped, so callers see only success or
     * failure, the exchange's failure included.
     */
    override suspend fun run(input: Input): Outcome<Unit> {
        // Mapping to a second call gives a nested outcome; the final let returns the inner one on
        // outer success, or keeps the outer failure.
        return remote.createAnonymousSession(
            userId = input.userId,
            dateOfBirth = input.dateOfBirth,
            service = input.service,
            isGregorian = input.isGregorian,
            captchaId = input.captchaId,
            captchaValue = input.captchaValue,
            clientSessionToken = input.clientSession.refreshToken
        ).map { anonymousRefreshToken ->

            accountRemote.refreshAnonymousToken(anonymousRefreshToken)
                .doOnSuccess { refreshToken ->
                    tokenStore.anonymousId = input.userId
                    // The stored expiry is read from the decoded refresh token; if decoding yields
                    // null, 0 is stored.
                    tokenStore.saveToken(
                        refreshToken.access,
                        refreshToken.refresh,
                        decode(refreshToken.refresh)?.tokenLocalExpiresAtInSeconds ?: 0L
                    )
                }.map { }

        }.let { (it as? Outcome.Success)?.data ?: it.map { } }
    }

    /**
     * The client session goes to the parent input; run sends its refresh token as the client
     * session token.
     */
    class Input(
        val userId: String,
        val dateOfBirth: String,
        val service: String,
        val isGregorian: Boolean,
        val captchaId: String,
        val captchaValue: String,
        clientSession: ClientSession
    ) : ClientSessionTokenRefresher.Input(clientSession)

}
