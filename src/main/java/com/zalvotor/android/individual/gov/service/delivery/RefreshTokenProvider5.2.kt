package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Wraps the created use case in RefreshTokenUseCase. The account remote, expiry timer and token
 * store are resolved per invoke call.
 */
internal class RefreshTokenProvider5<I : Any, O : Any> (private val creator: (NoArgBindingKodein<*>) -> AsyncUseCase<I, O>)
	: (NoArgBindingKodein<*>) -> RefreshTokenUseCase<I, O> {
	override fun invoke(b: NoArgBindingKodein<*>): RefreshTokenUseCase<I, O> {
		val auc = creator.invoke(b)
		// A null tag means the untagged binding of each type.
		return RefreshTokenUseCase(auc, b.dkodein.Instance(TT(RefreshTokenProvider5AccountRemoteTypeRef()), null), b.dkodein.Instance(TT(RefreshTokenProvider5TokenExpiryTimerTypeRef()), null), b.dkodein.Instance(TT(RefreshTokenProvider5TokenStoreTypeRef()), null))
	}
}
