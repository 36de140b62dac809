/*
 * Wraps a passport-issuing use case in a RefreshTokenUseCase. The inner use case comes from the
 * creator lambda, which runs against the same binding context. The account remote, the token
 * expiry timer and the token store are also resolved from that context, so all four pieces come
 * from one Kodein scope. The result is returned as the AsyncUseCase type that the inner use case
 * also has.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.IssuePassportInput
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

class ReviewIssuePassportRefreshTokenUseCaseBinding(private val creator: NoArgBindingKodein<Any>.() -> Any): (NoArgBindingKodein<Any>) -> AsyncUseCase<IssuePassportInput, PassportTransaction> {

    override fun invoke(bindingKodein: NoArgBindingKodein<Any>): AsyncUseCase<IssuePassportInput, PassportTransaction> {

        // The creator returns Any, so its result is cast back to the use-case type. Generic
        // arguments are erased, so at runtime only the AsyncUseCase interface itself is checked.
        val internalUseCase =
            (creator.invoke(bindingKodein) as AsyncUseCase<IssuePassportInput, PassportTransaction>)
        val remote: AccountRemote = bindingKodein.instance()
        val tokenExpiryTimer: TokenExpiryTimer = bindingKodein.instance()
        val tokenStore: TokenStore = bindingKodein.instance()
        return RefreshTokenUseCase(internalUseCase, remote, tokenExpiryTimer, tokenStore)
    }
}
