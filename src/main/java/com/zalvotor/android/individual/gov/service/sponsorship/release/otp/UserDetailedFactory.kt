/*
 * Kodein creator object that builds GetUserDetailed from the UserRepository found under
 * UserRepositoryRef. RefreshUserDetailedUseCaseProvider calls it and wraps the result.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object UserDetailedFactory : (NoArgBindingKodein<*>) -> GetUserDetailed {
    override fun invoke(binding: NoArgBindingKodein<*>): GetUserDetailed {
        val repo = binding.dkodein.Instance(TT(UserRepositoryRef()))
        return GetUserDetailed(repo)
    }
}
