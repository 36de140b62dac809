/*
 * Decorates another Kodein binding by running its creator with the same receiver and passing the
 * result, plus three untagged lookups, to a RefreshTokenUseCase.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Wraps the use case built by the creator in a RefreshTokenUseCase
class TrafficViolationDetailsRefreshTokenProviderFactory(private val creator: (NoArgBindingKodein<*>) -> Any) : (NoArgBindingKodein<Any?>) -> Any {
    override fun invoke(receiver: NoArgBindingKodein<Any?>): Any {
        // The cast throws ClassCastException if the creator returns anything other than an
        // AsyncUseCase; the generic arguments are not checked.
        val useCase = creator(receiver) as AsyncUseCase<*, *>
        return RefreshTokenUseCase(
                useCase,
                receiver.dkodein.Instance(TT(TrafficViolationDetailsRefreshAccountRemoteType()), null),
                receiver.dkodein.Instance(TT(TrafficViolationDetailsRefreshExpiryTimerType()), null),
                receiver.dkodein.Instance(TT(TrafficViolationDetailsRefreshTokenStoreType()), null)
        )
    }
}
