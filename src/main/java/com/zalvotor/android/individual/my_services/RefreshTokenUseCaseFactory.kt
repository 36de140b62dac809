/*
 * Decorates a use case built by another Kodein provider. It runs the wrapped creator, casts the
 * result to an async use case that returns a list of QabulRequest, and wraps it in a
 * RefreshTokenUseCase. The wrapper also receives an account remote, a token expiry timer and a
 * token store resolved from the same context. The return type is Any, so this factory can stand
 * wherever the creator stood.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.QabulRequest
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal class RefreshTokenUseCaseFactory(
        private val creator: (NoArgBindingKodein<Any>) -> Any
) : (NoArgBindingKodein<Any>) -> Any {

    override fun invoke(receiver: NoArgBindingKodein<Any>): Any {
        // The wrapped use case is built by the creator and then decorated with token refreshing
        val refreshedQabulRequestsUseCase = creator(receiver) as AsyncUseCase<Unit, List<QabulRequest>>
        val remote: AccountRemote = receiver.dkodein.Instance(TT(AccountRemoteType()), null)
        val tokenExpiryTimer: TokenExpiryTimer = receiver.dkodein.Instance(TT(TokenExpiryTimerType()), null)
        val tokenStore: TokenStore = receiver.dkodein.Instance(TT(TokenStoreType()), null)
        return RefreshTokenUseCase(
                refreshedQabulRequestsUseCase,
                remote,
                tokenExpiryTimer,
                tokenStore
        )
    }
}
