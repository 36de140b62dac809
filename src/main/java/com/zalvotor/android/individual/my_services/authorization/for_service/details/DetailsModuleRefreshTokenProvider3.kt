/*
 * Kodein binding function that wraps a use case in RefreshTokenUseCase. Each invocation builds the
 * inner use case through the factory, using the same binding context it received. It then resolves
 * the untagged AccountRemote, TokenExpiryTimer and TokenStore through this provider's own type
 * tokens. It returns a new RefreshTokenUseCase combining them.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal class DetailsModuleRefreshTokenProvider3(
        private val useCaseFactory: (NoArgBindingKodein<*>) -> AsyncUseCase<*,
                *>): (NoArgBindingKodein<*>) -> Any {
    override fun invoke(it: NoArgBindingKodein<*>): Any {
        val auc = useCaseFactory(it)
        // The null tag means only untagged bindings of these types are matched.
        val remote: AccountRemote = it.dkodein.Instance(TT(
                RefreshTokenProvider3AccountRemoteType()), null)
        val timer: TokenExpiryTimer = it.dkodein.Instance(TT(
                RefreshTokenProvider3TokenExpiryTimerType()), null)
        val store: TokenStore = it.dkodein.Instance(TT(
                RefreshTokenProvider3TokenStoreType()), null)
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
