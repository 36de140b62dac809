/*
 * Builds a RefreshTokenUseCase in the same way as RefreshTokenUseCaseFactory, but resolves its
 * three token dependencies through the Alt type references.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Wraps the provided use case in a RefreshTokenUseCase built from the container's token dependencies.
internal class RefreshTokenUseCaseFactoryAlt(
    private val useCaseProvider: NoArgBindingKodein<*>.() -> Any?
) : (NoArgBindingKodein<*>) -> Any {
    /**
     * Arguments are evaluated left to right, so the provider runs before any lookup. Its result
     * must be an AsyncUseCase or the cast throws, and its type arguments are not checked.
     */
    override fun invoke(it: NoArgBindingKodein<*>): Any = RefreshTokenUseCase(
        it.useCaseProvider() as AsyncUseCase<Boolean, UserDetailed>,
        it.dkodein.Instance(TT(AccountRemoteTypeAlt())),
        it.dkodein.Instance(TT(TokenExpiryTimerTypeAlt())),
        it.dkodein.Instance(TT(TokenStoreTypeAlt()))
    )
}
