/*
 * Wraps the object made by another binding function in a RefreshTokenUseCase and is itself usable
 * as a no-argument Kodein binding. On each invoke it first runs the wrapped creator with the same
 * receiver. It then resolves the untagged AccountRemote, TokenExpiryTimer and TokenStore from that
 * container and passes all four to RefreshTokenUseCase.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

class ReviewMissingDocumentRefreshTokenProvider(
    private val creator: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {

    override fun invoke(receiver: NoArgBindingKodein<*>): Any {
        // The creator's result must be an AsyncUseCase; if it is not, this cast throws
        // ClassCastException before any dependency lookup runs.
        val auc = creator(receiver) as AsyncUseCase<*, *>
        val remote: AccountRemote = receiver.dkodein.Instance(TT(object : TypeReference<AccountRemote>() {}), null)
        val timer: TokenExpiryTimer = receiver.dkodein.Instance(TT(object : TypeReference<TokenExpiryTimer>() {}), null)
        val store: TokenStore = receiver.dkodein.Instance(TT(object : TypeReference<TokenStore>() {}), null)

        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
