/*
 * Adds token refresh to a visit visa use case. Each invoke runs the given creator against the same
 * binding context to build a fresh inner use case. It then wraps that use case in a
 * RefreshTokenUseCase, using the account remote, expiry timer and token store taken from the
 * container.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VisitVisa
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

class VisitVisaRefreshTokenFactory(private val creator: NoArgBindingKodein<*>.() -> Any) :
    (NoArgBindingKodein<*>) -> Any {
    override fun invoke(bk: NoArgBindingKodein<*>): Any {
        // At runtime only the AsyncUseCase class is checked; String and VisitVisa are erased, so a
        // mismatch shows up later, at call sites.
        val auc = creator(bk) as AsyncUseCase<String, VisitVisa>
        return RefreshTokenUseCase<String, VisitVisa>(
            auc,
            bk.instance<AccountRemote>(),
            bk.instance<TokenExpiryTimer>(),
            bk.instance<TokenStore>()
        )
    }
}
