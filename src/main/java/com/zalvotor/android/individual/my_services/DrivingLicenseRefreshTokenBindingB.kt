/*
 * Kodein no-arg binding that calls the creator with the same receiver and treats its product as
 * AsyncUseCase<Any, Any>. It then wraps that product in a RefreshTokenUseCase. The account remote,
 * expiry timer and token store it needs are resolved untagged through the B-suffixed type
 * references.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Wraps the use case built by the creator into a RefreshTokenUseCase
class DrivingLicenseRefreshTokenBindingB(
    private val creator: (NoArgBindingKodein<*>) -> Any
) : (NoArgBindingKodein<*>) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: NoArgBindingKodein<*>): Any {
        // Only the erased class is verified here, so a non-AsyncUseCase result throws
        // ClassCastException, while mismatched type arguments slip through.
        val auc = creator.invoke(receiver) as AsyncUseCase<Any, Any>
        val remote: AccountRemote = receiver.dkodein.Instance(TT(DrivingLicenseAccountRemoteTypeRefB()), null)
        val timer: TokenExpiryTimer = receiver.dkodein.Instance(TT(DrivingLicenseTokenExpiryTimerTypeRefB()), null)
        val store: TokenStore = receiver.dkodein.Instance(TT(DrivingLicenseTokenStoreTypeRefB()), null)

        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
