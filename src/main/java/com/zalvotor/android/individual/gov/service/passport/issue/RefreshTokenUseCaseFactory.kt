/*
 * Builds a RefreshTokenUseCase from the result of the supplied provider and three token
 * dependencies. Those dependencies are resolved through the primary type references.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Wraps the provided use case in a RefreshTokenUseCase built from the container's token dependencies.
internal class RefreshTokenUseCaseFactory(
    private val useCaseProvider: NoArgBindingKodein<*>.() -> Any?
) : (NoArgBindingKodein<*>) -> Any {
    /**
     * The provider's result is cast to AsyncUseCase<Boolean, UserDetailed>. Generic types are
     * erased, so at runtime only AsyncUseCase is checked, and a null or a value of another type
     * throws here.
     */
    override fun invoke(it: NoArgBindingKodein<*>): Any = RefreshTokenUseCase(
        it.useCaseProvider() as AsyncUseCase<Boolean, UserDetailed>,
        it.dkodein.Instance(TT(AccountRemoteType())),
        it.dkodein.Instance(TT(TokenExpiryTimerType())),
        it.dkodein.Instance(TT(TokenStoreType()))
    )
}
