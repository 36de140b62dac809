/*
 * Wraps a use case built by another provider in a RefreshTokenUseCase. On each invoke it first
 * runs the given creator, then resolves the account remote, token expiry timer and token store
 * through the Refresh3 tokens, and passes all four to the wrapper.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class EjarContractRefreshTokenProvider3(
    private val creator: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {

  override fun invoke(bind: NoArgBindingKodein<*>): Any {
    // The creator runs with the same binding context, and the cast throws ClassCastException if it
    // returns anything other than an AsyncUseCase.
    val originalUseCase = creator(bind) as AsyncUseCase<*, *>
    val accountRemote =
        bind.dkodein.Instance(TT(EjarContractRefresh3AccountRemoteTypeRef()), null)
    val tokenExpiryTimer =
        bind.dkodein.Instance(TT(EjarContractRefresh3TokenExpiryTimerTypeRef()), null)
    val tokenStore = bind.dkodein.Instance(TT(EjarContractRefresh3TokenStoreTypeRef()), null)
    return RefreshTokenUseCase(originalUseCase, accountRemote, tokenExpiryTimer, tokenStore)
  }
}
