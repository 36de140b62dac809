package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Wraps the use case the creator builds in RefreshTokenUseCase. It adds the account remote, expiry
 * timer and token store from the same container.
 */
internal class RefreshTokenProvider1<I : Any, O : Any> (private val creator: (NoArgBindingKodein<*>) -> AsyncUseCase<I, O>)
	: (NoArgBindingKodein<*>) -> RefreshTokenUseCase<I, O> {
	override fun invoke(b: NoArgBindingKodein<*>): RefreshTokenUseCase<I, O> {
		val auc = creator.invoke(b)
		// A null tag means the untagged binding of each type.
		return RefreshTokenUseCase(auc, b.dkodein.Instance(TT(RefreshTokenProvider1AccountRemoteTypeRef()), null), b.dkodein.Instance(TT(RefreshTokenProvider1TokenExpiryTimerTypeRef()), null), b.dkodein.Instance(TT(RefreshTokenProvider1TokenStoreTypeRef()), null))
	}
}
