/*
 * Builds a GetUserDetailed use case. Its UserRepository is resolved untagged from the binding
 * context through ProfileDetailsUserRepositoryType.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object ProfileDetailsUserDetailedProvider : (NoArgBindingKodein<*>) -> GetUserDetailed {

    override fun invoke(receiver: NoArgBindingKodein<*>): GetUserDetailed = with(receiver) {
        val repository: UserRepository = dkodein.Instance(TT(ProfileDetailsUserRepositoryType()), null)
        GetUserDetailed(repository)
    }
}
