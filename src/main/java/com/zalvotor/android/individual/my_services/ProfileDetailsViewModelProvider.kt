/*
 * Builds ProfileDetailsViewModel by resolving its two dependencies from the Kodein binding
 * context. These are a user-detail AsyncUseCase and the AppPreferences.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.settings.account.ProfileDetailsViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object ProfileDetailsViewModelProvider : (NoArgBindingKodein<*>) -> ProfileDetailsViewModel {

    override fun invoke(receiver: NoArgBindingKodein<*>): ProfileDetailsViewModel = with(receiver) {
        // The use case comes from whatever is bound to this token's type, possibly a
        // refresh-wrapped use case. A lookup with no binding fails.
        val auc: AsyncUseCase<Boolean, UserDetailed> = dkodein.Instance(TT(ProfileDetailsViewModelUseCaseType()), null)
        val preferences: AppPreferences = dkodein.Instance(TT(ProfileDetailsPreferencesType()), null)
        ProfileDetailsViewModel(auc, preferences)
    }
}
