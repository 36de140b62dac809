/*
 * Kodein creator that wraps the user-details use case, which maps a Boolean input to UserDetailed,
 * in a RefreshTokenUseCase. The inner use case comes from the supplied factory called with the
 * same binding. The account remote, expiry timer and token store are resolved from that binding's
 * direct Kodein, each by its own type token.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class RefreshUserDetailedUseCaseProvider(
    private val useCaseProvider: (NoArgBindingKodein<*>) -> AsyncUseCase<Boolean, UserDetailed>
) : (NoArgBindingKodein<*>) -> RefreshTokenUseCase<Boolean, UserDetailed> {
    override fun invoke(binding: NoArgBindingKodein<*>)
            : RefreshTokenUseCase<Boolean, UserDetailed> {
        // Built anew on every call, because the fragment binds this creator with Provider rather
        // than a singleton.
        val auc = useCaseProvider(binding)
        val remote = binding.dkodein
            .Instance(TT(RefreshUserAccountRef()))
        val timer = binding.dkodein
            .Instance(TT(RefreshUserTimerRef()))
        val store = binding.dkodein
            .Instance(TT(RefreshUserStoreRef()))
        // The argument order is use case, remote, timer, store, and it matches the other two
        // refresh providers.
        return RefreshTokenUseCase(auc, remote, timer, store)
    }
}
