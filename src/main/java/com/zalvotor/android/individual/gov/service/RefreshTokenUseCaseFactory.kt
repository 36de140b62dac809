/*
 * Wraps an AsyncUseCase produced by a supplied creator into a RefreshTokenUseCase inside a Kodein
 * binding. Each invoke first runs creator on the binding context. It then resolves an
 * AccountRemote, a TokenExpiryTimer and a TokenStore through the non-Alt references and hands all
 * four to the constructor.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class RefreshTokenUseCaseFactory(private val creator: NoArgBindingKodein<*>.() -> Any?) : (NoArgBindingKodein<*>) -> Any? {

    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): Any {
        // The cast throws if creator yields null or anything that is not an AsyncUseCase, so
        // invoke ends with an exception instead of returning.
        val auc: AsyncUseCase<*, *> = creator(noArgBindingKodein) as AsyncUseCase<*, *>
        val remote: AccountRemote = noArgBindingKodein.dkodein.Instance(TT(RefreshTokenAccountRemoteRef()), null)
        val timer: TokenExpiryTimer = noArgBindingKodein.dkodein.Instance(TT(RefreshTokenExpiryTimerRef()), null)
        val store: TokenStore = noArgBindingKodein.dkodein.Instance(TT(RefreshTokenStoreRef()), null)
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
