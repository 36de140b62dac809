/*
 * Creates a client session remotely, decodes the returned token to read its local expiry, and
 * saves the resulting session in the token store.
 */
package com.zenrenex.common.login.usecase

import com.zenrenex.common.extensions.decode
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.model.ClientSession
import com.zenrenex.data.model.map

class GetClientSession(
        private val accountRemote: AccountRemote,
        private val tokenStore: TokenStore
) : AsyncUseCase<Unit, ClientSession?>() {
    override suspend fun run(input: Unit) =
            accountRemote.createClientSession()
                    .map { token ->
                        decode(token)?.let {
                            ClientSession(token, it.tokenLocalExpiresAtInSeconds)
                        }?.also { session ->
                            tokenStore.clientSessionToken = session
                        }
                    }
}
