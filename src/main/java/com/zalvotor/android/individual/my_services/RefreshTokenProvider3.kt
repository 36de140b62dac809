/*
 * Kodein factory that takes a use case from the wrapped creator, using the same binding context.
 * It resolves an AccountRemote, a TokenExpiryTimer and a TokenStore through this file's own type
 * tokens. It returns a RefreshTokenUseCase built from all four.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class RefreshTokenProvider3(val creator: (NoArgBindingKodein<Any?>) -> Any?) : (NoArgBindingKodein<Any?>) -> Any? {
   @Suppress("UNCHECKED_CAST")
   override fun invoke(ctx: NoArgBindingKodein<Any?>): Any? {
      // The cast checks only the AsyncUseCase class, not its type arguments; a creator returning
      // anything else fails with ClassCastException.
      val auc = creator(ctx) as AsyncUseCase<Any, Any>
      val remote: AccountRemote = ctx.dkodein.Instance(TT(RefreshTokenProvider3RemoteType()), null)
      val timer: TokenExpiryTimer = ctx.dkodein.Instance(TT(RefreshTokenProvider3TimerType()), null)
      val store: TokenStore = ctx.dkodein.Instance(TT(RefreshTokenProvider3StoreType()), null)

      return RefreshTokenUseCase(auc, remote, timer, store)
   }
}
