/*
 * Decorates another provider: on each call it runs useCaseProvider against the same binding
 * context, then hands that result, together with the account remote, token expiry timer and token
 * store resolved from Kodein, to a new RefreshTokenUseCase.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Wraps the use case built by [useCaseProvider] in a [RefreshTokenUseCase].
 */
class RefreshTokenUseCaseFactory(private val useCaseProvider: (NoArgBindingKodein<Any>) -> Any?) :
    (NoArgBindingKodein<Any>) -> RefreshTokenUseCase<*, *> {
    override fun invoke(
        hostKodein: NoArgBindingKodein<Any>
    ): RefreshTokenUseCase<*, *> {
        return RefreshTokenUseCase(
            useCaseProvider(hostKodein) as AsyncUseCase<*, *>,
            hostKodein.dkodein.Instance(TT(AccountRemoteType()), null),
            hostKodein.dkodein.Instance(TT(TokenExpiryTimerType()), null),
            hostKodein.dkodein.Instance(TT(TokenStoreType()), null)
        )
    }
}
