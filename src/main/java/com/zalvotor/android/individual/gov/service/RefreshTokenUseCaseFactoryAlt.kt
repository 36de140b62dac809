/*
 * Builds a RefreshTokenUseCase the same way as RefreshTokenUseCaseFactory, except that
 * AccountRemote, TokenExpiryTimer and TokenStore are resolved through the Alt references. As a
 * result, those three dependencies are looked up under the Alt reference types rather than the
 * non-Alt ones.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class RefreshTokenUseCaseFactoryAlt(private val creator: NoArgBindingKodein<*>.() -> Any?) : (NoArgBindingKodein<*>) -> Any? {

    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): Any {
        // Creator runs before any lookup, and its result must be a non-null AsyncUseCase or the
        // cast throws.
        val auc: AsyncUseCase<*, *> = creator(noArgBindingKodein) as AsyncUseCase<*, *>
        val remote: AccountRemote = noArgBindingKodein.dkodein.Instance(TT(RefreshTokenAccountRemoteAltRef()), null)
        val timer: TokenExpiryTimer = noArgBindingKodein.dkodein.Instance(TT(RefreshTokenExpiryTimerAltRef()), null)
        val store: TokenStore = noArgBindingKodein.dkodein.Instance(TT(RefreshTokenStoreAltRef()), null)
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
