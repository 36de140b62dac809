/*
 * Kodein factory that calls the wrapped creator with its own context and casts the result to an
 * AsyncUseCase. It then resolves an AccountRemote, a TokenExpiryTimer and a TokenStore through
 * this file's type tokens. It returns a new RefreshTokenUseCase combining the four.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class RefreshTokenProvider5(val creator: (NoArgBindingKodein<Any?>) -> Any?) : (NoArgBindingKodein<Any?>) -> Any? {
   @Suppress("UNCHECKED_CAST")
   override fun invoke(ctx: NoArgBindingKodein<Any?>): Any? {
      // Erasure means only the AsyncUseCase class is verified; a non-AsyncUseCase result throws
      // ClassCastException at this line.
      val auc = creator(ctx) as AsyncUseCase<Any, Any>
      val remote: AccountRemote = ctx.dkodein.Instance(TT(RefreshTokenProvider5RemoteType()), null)
      val timer: TokenExpiryTimer = ctx.dkodein.Instance(TT(RefreshTokenProvider5TimerType()), null)
      val store: TokenStore = ctx.dkodein.Instance(TT(RefreshTokenProvider5StoreType()), null)

      return RefreshTokenUseCase(auc, remote, timer, store)
   }
}
