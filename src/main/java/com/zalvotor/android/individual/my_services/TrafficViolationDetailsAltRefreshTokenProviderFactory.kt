/*
 * Decorates another Kodein binding: the creator runs first with the same receiver, and its result,
 * along with three untagged lookups, is passed into a RefreshTokenUseCase.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Wraps the use case built by the creator in a RefreshTokenUseCase
class TrafficViolationDetailsAltRefreshTokenProviderFactory(private val creator: (NoArgBindingKodein<*>) -> Any) : (NoArgBindingKodein<Any?>) -> Any {
    override fun invoke(receiver: NoArgBindingKodein<Any?>): Any {
        // The cast throws ClassCastException if the creator returns anything other than an
        // AsyncUseCase; the generic arguments are not checked.
        val useCase = creator(receiver) as AsyncUseCase<*, *>
        return RefreshTokenUseCase(
                useCase,
                receiver.dkodein.Instance(TT(TrafficViolationDetailsAltRefreshAccountRemoteType()), null),
                receiver.dkodein.Instance(TT(TrafficViolationDetailsAltRefreshExpiryTimerType()), null),
                receiver.dkodein.Instance(TT(TrafficViolationDetailsAltRefreshTokenStoreType()), null)
        )
    }
}
