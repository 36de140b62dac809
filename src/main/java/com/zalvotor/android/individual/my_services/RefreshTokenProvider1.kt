/*
 * Kodein factory that wraps the result of another factory in a RefreshTokenUseCase. It runs the
 * given creator with the same context, then resolves an AccountRemote, a TokenExpiryTimer and a
 * TokenStore by their type tokens. All four go to RefreshTokenUseCase.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class RefreshTokenProvider1(val creator: (NoArgBindingKodein<Any?>) -> Any?) : (NoArgBindingKodein<Any?>) -> Any? {
   @Suppress("UNCHECKED_CAST")
   override fun invoke(ctx: NoArgBindingKodein<Any?>): Any? {
      // Generic arguments are erased, so only the AsyncUseCase class is checked; any other result
      // throws ClassCastException here.
      val auc = creator(ctx) as AsyncUseCase<Any, Any>
      val remote: AccountRemote = ctx.dkodein.Instance(TT(RefreshTokenProvider1RemoteType()), null)
      val timer: TokenExpiryTimer = ctx.dkodein.Instance(TT(RefreshTokenProvider1TimerType()), null)
      val store: TokenStore = ctx.dkodein.Instance(TT(RefreshTokenProvider1StoreType()), null)

      return RefreshTokenUseCase(auc, remote, timer, store)
   }
}
