/*
 * Serves as a binding function. Each call first runs the wrapped creator against the same binding
 * context. It then fetches an account remote, a token expiry timer and a token store by type from
 * that context's container, and builds a new RefreshTokenUseCase from these values.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Wraps the use case built by [creator] in a RefreshTokenUseCase.
internal class ReviewIssuePassportRefreshTokenProvider1(
    private val creator: NoArgBindingKodein<*>.() -> Any
) : (NoArgBindingKodein<*>) -> Any {
    override fun invoke(ctx: NoArgBindingKodein<*>): Any {
        // The cast fails with ClassCastException if creator returns something other than an
        // AsyncUseCase, and its type arguments go unchecked.
        val auc = creator(ctx) as AsyncUseCase<*, *>
        val remote =
            ctx.dkodein.Instance(TT(ReviewIssuePassportRefreshToken1Dep1Type()), null)
        val timer =
            ctx.dkodein.Instance(TT(ReviewIssuePassportRefreshToken1Dep2Type()), null)
        val store =
            ctx.dkodein.Instance(TT(ReviewIssuePassportRefreshToken1Dep3Type()), null)
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
