/*
 * Wraps a traffic-violations use case, built by the caller-supplied creator, in a
 * RefreshTokenUseCase. The account remote, expiry timer and token store are resolved from the same
 * Kodein receiver.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.TrafficViolationsList
import com.zalvotor.android.individual.vehicles.traffic_violations.usecases.GetTrafficViolations
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

class RefreshTokenProviderBinding(
    val creator: (NoArgBindingKodein<*>) -> AsyncUseCase<GetTrafficViolations.Input, TrafficViolationsList>
) : (NoArgBindingKodein<*>) -> Any {
    /**
     * The return type is Any, so callers do not see the RefreshTokenUseCase type. The creator is
     * called with this same receiver, so the wrapped use case resolves from the same container.
     */
    override fun invoke(receiver: NoArgBindingKodein<*>): Any = RefreshTokenUseCase(
        creator(receiver),
        receiver.instance<AccountRemote>(),
        receiver.instance<TokenExpiryTimer>(),
        receiver.instance<TokenStore>()
    )
}
