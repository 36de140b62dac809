/*
 * Wraps a print delivery use case at binding time. The creator builds the inner AsyncUseCase from
 * the same receiver, and the wrapper's other dependencies are untagged Kodein lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.service.passport.print.usecase.PrintDeliveryFormInput
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.data.AccountRemote
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

// Wraps the use case built by the creator so that the token is refreshed before it runs.
class PrintDeliveryRefreshTokenProvider(
    private val creator: (NoArgBindingKodein<*>) -> AsyncUseCase<PrintDeliveryFormInput, PdfDownloadResponse>
) : (NoArgBindingKodein<*>) -> Any {

    /**
     * Returns Any, so callers must cast the result; each call builds a new inner use case and a
     * new wrapper.
     */
    override fun invoke(receiver: NoArgBindingKodein<*>): Any {
        // Argument order matters: the inner use case, then AccountRemote, TokenExpiryTimer and
        // TokenStore.
        return RefreshTokenUseCase(
            creator.invoke(receiver),
            receiver.dkodein.Instance(TT(object : TypeReference<AccountRemote>() {}), null),
            receiver.dkodein.Instance(TT(object : TypeReference<TokenExpiryTimer>() {}), null),
            receiver.dkodein.Instance(TT(object : TypeReference<TokenStore>() {}), null)
        )
    }
}
