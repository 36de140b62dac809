/*
 * Works like VisitVisaRefreshTokenFactory, but for the Boolean-to-UserDetailed use case. The
 * creator builds a new inner use case on each invoke. That use case is wrapped in a
 * RefreshTokenUseCase, with AccountRemote, TokenExpiryTimer and TokenStore resolved from the
 * container.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

class VisitVisaRefreshTokenFactoryAlt(private val creator: NoArgBindingKodein<*>.() -> Any) :
    (NoArgBindingKodein<*>) -> Any {
    override fun invoke(bk: NoArgBindingKodein<*>): Any {
        // The cast checks only the AsyncUseCase class. Boolean and UserDetailed are erased, so a
        // wrong creator result fails only when it is used.
        val auc = creator(bk) as AsyncUseCase<Boolean, UserDetailed>
        return RefreshTokenUseCase<Boolean, UserDetailed>(
            auc,
            bk.instance<AccountRemote>(),
            bk.instance<TokenExpiryTimer>(),
            bk.instance<TokenStore>()
        )
    }
}
