/*
 * Same wrapping as MyVehiclesRefreshTokenProvider1, but its keys are its own classes; they name
 * the same types, so the same untagged bindings are resolved.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Wraps the use case built by creator in a RefreshTokenUseCase.
class MyVehiclesRefreshTokenProvider3(val creator: (NoArgBindingKodein<*>) -> Any) :
    (NoArgBindingKodein<*>) -> Any {
    /**
     * creator is invoked before the lookups, and a non-AsyncUseCase result fails the unchecked
     * cast with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(key: NoArgBindingKodein<*>): Any =
        RefreshTokenUseCase(
            creator(key) as AsyncUseCase<Any, Any>,
            key.dkodein.Instance(TT(MyVehiclesRefreshTokenProvider3AccountRemoteType()), null),
            key.dkodein.Instance(
                TT(
                    MyVehiclesRefreshTokenProvider3TokenExpiryTimerType()
                ),
                null
            ),
            key.dkodein.Instance(TT(MyVehiclesRefreshTokenProvider3TokenStoreType()), null)
        )
}
