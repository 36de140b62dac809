/*
 * Kodein provider that wraps a labour-importations summaries use case in a RefreshTokenUseCase.
 * The inner use case comes from the creator function passed in, which is called with the same
 * binding context on every invocation. The account remote, token expiry timer and token store are
 * resolved from the container through the labour-importations type tokens.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.LabourImportationsSummary
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * The creator must return an AsyncUseCase<Unit, List<LabourImportationsSummary>>; because generics
 * are erased, the cast can check only the raw AsyncUseCase type, hence the suppression.
 */
@Suppress("UNCHECKED_CAST")
class LabourImportationsRefreshTokenProvider(
    private val creator: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> RefreshTokenUseCase<Unit, List<LabourImportationsSummary>> {
    /**
     * Arguments are positional, so the inner use case must come first, followed by the remote,
     * timer and store.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): RefreshTokenUseCase<Unit, List<LabourImportationsSummary>> =
        RefreshTokenUseCase(
            creator(kodein) as AsyncUseCase<Unit, List<LabourImportationsSummary>>,
            kodein.dkodein.Instance(TT(LabourImportationsAccountRemoteType()), null),
            kodein.dkodein.Instance(TT(LabourImportationsTokenExpiryTimerType()), null),
            kodein.dkodein.Instance(TT(LabourImportationsTokenStoreType()), null)
        )
}
