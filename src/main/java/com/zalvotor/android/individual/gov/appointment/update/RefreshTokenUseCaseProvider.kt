/*
 * Wraps an appointment use case in RefreshTokenUseCase for a Kodein binding. Each invoke runs the
 * constructor's factory lambda on the binding context to build the inner use case. It then
 * resolves AccountRemote, TokenExpiryTimer and TokenStore from that same container and passes all
 * four on.
 */
package com.zalvotor.android.individual.gov.appointment.update

import com.zalvotor.android.data.model.AppointmentTransaction
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

class RefreshTokenUseCaseProvider(private val useCaseFactory: NoArgBindingKodein<*>.() -> Any?) :
    (NoArgBindingKodein<*>) -> Any {
    override fun invoke(ctx: NoArgBindingKodein<*>): Any {
        // Only the AsyncUseCase type is checked at runtime; its generic arguments are erased and
        // go unverified.
        val useCase = ctx.useCaseFactory() as AsyncUseCase<String, AppointmentTransaction>
        // A null tag selects the untagged binding; the same holds for the two lookups below.
        val accountRemote = ctx.dkodein.Instance(TT(object : TypeReference<AccountRemote>() {}), null)
        val timer = ctx.dkodein.Instance(TT(object : TypeReference<TokenExpiryTimer>() {}), null)
        val tokenStore = ctx.dkodein.Instance(TT(object : TypeReference<TokenStore>() {}), null)
        return RefreshTokenUseCase(useCase, accountRemote, timer, tokenStore)
    }
}
