package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Builds the inner use case first, then wraps it in RefreshTokenUseCase. Its three token
 * dependencies come from the same binding context.
 */
internal class RefreshTokenProvider3<I : Any, O : Any> (private val creator: (NoArgBindingKodein<*>) -> AsyncUseCase<I, O>)
	: (NoArgBindingKodein<*>) -> RefreshTokenUseCase<I, O> {
	override fun invoke(b: NoArgBindingKodein<*>): RefreshTokenUseCase<I, O> {
		val auc = creator.invoke(b)
		// A null tag means the untagged binding of each type.
		return RefreshTokenUseCase(auc, b.dkodein.Instance(TT(RefreshTokenProvider3AccountRemoteTypeRef()), null), b.dkodein.Instance(TT(RefreshTokenProvider3TokenExpiryTimerTypeRef()), null), b.dkodein.Instance(TT(RefreshTokenProvider3TokenStoreTypeRef()), null))
	}
}
