/*
 * Decorates a Kodein-built use case with token refresh. It first runs the supplied creator in the
 * binding context, then resolves an AccountRemote, a TokenExpiryTimer and a TokenStore, and passes
 * all four to RefreshTokenUseCase.
 */
package com.zalvotor.android.individual.sponsoree

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Wraps the use case built by creator in a RefreshTokenUseCase.
class RefreshTokenProvider1(val creator: NoArgBindingKodein<*>.() -> Any) : (NoArgBindingKodein<*>) -> Any {
	override fun invoke(b: NoArgBindingKodein<*>): Any {
		// The creator runs with b as its receiver, so it can resolve its own dependencies. The
		// cast checks only the class, because star projections leave type arguments unchecked, and
		// a non-AsyncUseCase result throws ClassCastException.
		val auc: AsyncUseCase<*, *> = b.creator() as AsyncUseCase<*, *>
		val remote: AccountRemote = b.dkodein.Instance(TT(RefreshTokenProvider1AccountRemoteType()), null)
		val timer: TokenExpiryTimer = b.dkodein.Instance(TT(RefreshTokenProvider1TokenExpiryTimerType()), null)
		val store: TokenStore = b.dkodein.Instance(TT(RefreshTokenProvider1TokenStoreType()), null)
		return RefreshTokenUseCase(auc, remote, timer, store)
	}
}
