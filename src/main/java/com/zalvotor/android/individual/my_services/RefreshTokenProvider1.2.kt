package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.individual.gov.appointment.list.usecase.GetAllAppointments
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Decorates whatever creator builds with RefreshTokenUseCase; creator must return an appointments
 * AsyncUseCase.
 */
internal class RefreshTokenProvider1(
    private val creator: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {

    override fun invoke(provider: NoArgBindingKodein<*>): Any {
        // Creator runs before the lookups. Erasure means this cast only checks AsyncUseCase, not
        // its type arguments.
        val auc = creator(provider) as AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>>

        // Null tag selects the untagged AccountRemote binding; Kodein throws if none is bound.
        val remote: AccountRemote = provider.dkodein.Instance(
                    TT(RefreshTokenProvider1AccountRemoteType()),
                    null
                )

        val timer: TokenExpiryTimer = provider.dkodein.Instance(
                    TT(RefreshTokenProvider1TokenExpiryTimerType()),
                    null
                )

        val store: TokenStore = provider.dkodein.Instance(
                    TT(RefreshTokenProvider1TokenStoreType()),
                    null
                )

        // Type arguments are inferred from auc, so they follow the cast above.
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
