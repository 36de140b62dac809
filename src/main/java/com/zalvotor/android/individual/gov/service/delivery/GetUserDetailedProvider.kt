/*
 * Builds GetUserDetailed over the UserRepository resolved, untagged, through
 * UserDetailedUserRepositoryRef. The object doubles as a Kodein no-argument binding creator.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetUserDetailedProvider :
    (NoArgBindingKodein<*>) -> GetUserDetailed {
    override fun invoke(binding: NoArgBindingKodein<*>): GetUserDetailed {
        val repository: UserRepository =
            binding.dkodein.Instance(TT(UserDetailedUserRepositoryRef()), null)

        return GetUserDetailed(repository)
    }
}
