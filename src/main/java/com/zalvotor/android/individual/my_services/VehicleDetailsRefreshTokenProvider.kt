/*
 * Wraps a use case built by creator with token-refresh support. Invoke first evaluates creator
 * against the receiver it was given. It then fetches an AccountRemote, a TokenExpiryTimer and a
 * TokenStore without tags from the direct Kodein and constructs the RefreshTokenUseCase from those
 * four values.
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
internal class VehicleDetailsRefreshTokenProvider(private val creator: NoArgBindingKodein<*>.() -> Any) :
    (NoArgBindingKodein<*>) -> Any {
    override fun invoke(receiver: NoArgBindingKodein<*>): Any {
        // Whatever creator returns must be an AsyncUseCase; any other object makes this cast throw
        // ClassCastException.
        val auc = creator(receiver) as AsyncUseCase<*, *>
        val remote = receiver.dkodein.Instance(TT(object : TypeReference<AccountRemote>() {}), null)
        val timer = receiver.dkodein.Instance(TT(object : TypeReference<TokenExpiryTimer>() {}), null)
        val store = receiver.dkodein.Instance(TT(object : TypeReference<TokenStore>() {}), null)

        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
