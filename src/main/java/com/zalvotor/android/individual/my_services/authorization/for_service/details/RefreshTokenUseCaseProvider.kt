/*
 * Wraps another provider function. Invoke runs that inner provider first, then wraps its
 * AsyncUseCase result in a RefreshTokenUseCase together with an AccountRemote, a TokenExpiryTimer
 * and a TokenStore, all resolved from the same container.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.data.model.Authorization
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal class RefreshTokenUseCaseProvider(
    private val useCaseProvider: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {

    override fun invoke(receiver: NoArgBindingKodein<*>): Any {
        // At runtime only the AsyncUseCase class is checked, so a result of any other class throws
        // ClassCastException here.
        val auc =
            useCaseProvider(receiver) as AsyncUseCase<String, Authorization.ServiceAuthorization>
        val remote: AccountRemote = receiver.dkodein.Instance(TT(RefreshTokenRemoteType()), null)
        val timer: TokenExpiryTimer = receiver.dkodein.Instance(TT(RefreshTokenTimerType()), null)
        val store: TokenStore = receiver.dkodein.Instance(TT(RefreshTokenStoreType()), null)
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
