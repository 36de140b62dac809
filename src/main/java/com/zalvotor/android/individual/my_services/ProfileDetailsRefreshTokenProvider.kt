/*
 * Wraps a user-detail use case in RefreshTokenUseCase. Invoke calls the creator lambda on the same
 * binding context and casts the result to AsyncUseCase of Boolean and UserDetailed. It then
 * resolves an AccountRemote, a TokenExpiryTimer and a TokenStore, all untagged, and passes the
 * four to the constructor.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/** Wraps the use case built by [creator] in a [RefreshTokenUseCase]. */
class ProfileDetailsRefreshTokenProvider(private val creator: NoArgBindingKodein<*>.() -> Any) : (NoArgBindingKodein<*>) -> Any {

    override fun invoke(receiver: NoArgBindingKodein<*>): Any = with(receiver) {
        // Only the AsyncUseCase class survives erasure, so a wrong generic result is not caught
        // here.
        val auc = creator.invoke(receiver) as AsyncUseCase<Boolean, UserDetailed>
        // Anonymous TypeReference objects hold the same bound types as the named tokens the other
        // refresh providers use.
        val remote: AccountRemote = dkodein.Instance(TT(object : TypeReference<AccountRemote>() {}), null)
        val timer: TokenExpiryTimer = dkodein.Instance(TT(object : TypeReference<TokenExpiryTimer>() {}), null)
        val store: TokenStore = dkodein.Instance(TT(object : TypeReference<TokenStore>() {}), null)
        RefreshTokenUseCase(auc, remote, timer, store)
    }
}
