/*
 * Builds a RefreshTokenUseCase as a Kodein no-arg binding. The creator runs with the same
 * receiver, and its result is cast to AsyncUseCase<Any, Any>. That result is combined with an
 * account remote, an expiry timer and a token store, each looked up untagged in the receiver's
 * direct Kodein.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Wraps the use case built by the creator into a RefreshTokenUseCase
class DeliveryRequestsRefreshTokenBinding(
    private val creator: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: NoArgBindingKodein<*>): Any {
        // Only the raw type is checked at runtime, so a result that is not an AsyncUseCase throws
        // ClassCastException, while wrong type arguments pass unnoticed.
        val auc = creator.invoke(receiver) as AsyncUseCase<Any, Any>
        val remote: AccountRemote = receiver.dkodein.Instance(TT(DeliveryRequestsRefreshAccountRemoteTypeRef()), null)
        val timer: TokenExpiryTimer = receiver.dkodein.Instance(TT(DeliveryRequestsRefreshTokenExpiryTimerTypeRef()), null)
        val store: TokenStore = receiver.dkodein.Instance(TT(DeliveryRequestsTokenStoreTypeRef()), null)

        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
