/*
 * Builds a RefreshTokenUseCase whenever Kodein invokes this object as a binding provider. The
 * creator supplies the wrapped AsyncUseCase. The account remote, token expiry timer and token
 * store are fetched from the receiver's container in that order, and all four are handed to the
 * wrapper's constructor.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Wraps the created use case in a [RefreshTokenUseCase] together with the
 * account remote, token expiry timer and token store from the container.
 */
class RefreshTokenProvider5<TIN : Any, TOUT : Any>(
    val creator: NoArgBindingKodein<*>.() -> AsyncUseCase<TIN, TOUT>
) : (NoArgBindingKodein<*>) -> RefreshTokenUseCase<TIN, TOUT> {

    /**
     * Nothing is cached here, so every invocation calls the creator again and performs three fresh
     * container lookups.
     */
    override fun invoke(receiver: NoArgBindingKodein<*>): RefreshTokenUseCase<TIN, TOUT> {
        val auc = receiver.creator()
        val remote: AccountRemote = receiver.dkodein.Instance(
            TT(RefreshTokenProvider5AccountRemoteType()),
            null
        )
        val timer: TokenExpiryTimer =
            receiver.dkodein.Instance(
                TT(RefreshTokenProvider5TokenExpiryTimerType()),
                null
            )
        val store: TokenStore =
            receiver.dkodein.Instance(
                TT(RefreshTokenProvider5TokenStoreType()),
                null
            )
        // The argument order matches RefreshTokenUseCase's constructor: use case, remote, timer,
        // store.
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
