/*
 * Decorates a use-case creator for Kodein: the inner creator builds the use case first, then the
 * result is combined with the account remote, expiry timer and token store resolved from the same
 * context.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

// Wraps the use case built by creator in a RefreshTokenUseCase.
internal class QabulRequestReviewRefreshTokenCreatorC(private val creator: (NoArgBindingKodein<*>) -> Any): (NoArgBindingKodein<*>) -> Any {
    /**
     * The inner creator must produce an AsyncUseCase, or the unchecked cast throws
     * ClassCastException; its generic types are not checked, and each invocation creates a
     * separate RefreshTokenUseCase instance.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): Any = RefreshTokenUseCase<Any, Any>(this.creator(kodein) as AsyncUseCase<Any, Any>, kodein.dkodein.Instance(TT(object : TypeReference<AccountRemote>() {}), null), kodein.dkodein.Instance(TT(object : TypeReference<TokenExpiryTimer>() {}), null), kodein.dkodein.Instance(TT(object : TypeReference<TokenStore>() {}), null))
}
