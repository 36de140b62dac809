/*
 * Wraps any use case made by a creator lambda in token refresh handling. It builds the inner use
 * case in the binding context, then resolves an AccountRemote, a TokenExpiryTimer and a TokenStore
 * through its own type tokens before constructing RefreshTokenUseCase.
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
class RefreshTokenProvider3(val creator: NoArgBindingKodein<*>.() -> Any) : (NoArgBindingKodein<*>) -> Any {
	override fun invoke(b: NoArgBindingKodein<*>): Any {
		// The creator is evaluated before the other lookups, and its result must be an
		// AsyncUseCase, or the unchecked star-projected cast throws ClassCastException.
		val auc: AsyncUseCase<*, *> = b.creator() as AsyncUseCase<*, *>
		val remote: AccountRemote = b.dkodein.Instance(TT(RefreshTokenProvider3AccountRemoteType()), null)
		val timer: TokenExpiryTimer = b.dkodein.Instance(TT(RefreshTokenProvider3TokenExpiryTimerType()), null)
		val store: TokenStore = b.dkodein.Instance(TT(RefreshTokenProvider3TokenStoreType()), null)
		return RefreshTokenUseCase(auc, remote, timer, store)
	}
}
