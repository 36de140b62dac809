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
 * Same wrapping as RefreshTokenProvider1, with the result's type arguments written out.
 */
internal class RefreshTokenProvider3(
    private val creator: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {

    override fun invoke(provider: NoArgBindingKodein<*>): Any {
        // Erasure means this cast only checks AsyncUseCase; wrong type arguments surface where
        // results are used.
        val auc = creator(provider) as AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>>
        // Null tag selects the untagged binding; Kodein throws if none is bound.
        val remote: AccountRemote = provider.dkodein.Instance(
            TT(RefreshTokenProvider3AccountRemoteType()),
            null
        )
        val timer: TokenExpiryTimer = provider.dkodein.Instance(
            TT(RefreshTokenProvider3TokenExpiryTimerType()),
            null
        )
        val store: TokenStore = provider.dkodein.Instance(
            TT(RefreshTokenProvider3TokenStoreType()),
            null
        )
        // Explicit type arguments must agree with the cast above or this will not compile.
        return RefreshTokenUseCase<GetAllAppointments.Input, List<AppointmentSummary>>(
            auc,
            remote,
            timer,
            store
        )
    }
}
