/*
 * Decorates another binding's product. Invoke runs creator on the same receiver and casts the
 * result to AsyncUseCase. It then resolves untagged AccountRemote, TokenExpiryTimer and TokenStore
 * from the direct Kodein and passes all four, in that order, to RefreshTokenUseCase.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Wraps the use case built by [creator] in a [RefreshTokenUseCase].
 */
internal class ValidateBillNumberRefreshTokenProvider(private val creator: NoArgBindingKodein<*>.() -> Any) :
    (NoArgBindingKodein<*>) -> Any {
    override fun invoke(receiver: NoArgBindingKodein<*>): Any {
        // The cast throws ClassCastException when creator yields anything other than an
        // AsyncUseCase, so only use-case creators fit here.
        val auc = creator(receiver) as AsyncUseCase<*, *>
        val remote = receiver.dkodein.Instance(TT(object : TypeReference<AccountRemote>() {}), null)
        val timer = receiver.dkodein.Instance(TT(object : TypeReference<TokenExpiryTimer>() {}), null)
        val store = receiver.dkodein.Instance(TT(object : TypeReference<TokenStore>() {}), null)

        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
