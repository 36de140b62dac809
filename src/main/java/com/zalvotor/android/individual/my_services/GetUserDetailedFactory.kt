/*
 * Kodein provider function that builds a new GetUserDetailed on each invocation. It passes in the
 * UserRepository bound under EjarContractDetailsRepositoryType.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetUserDetailedFactory : (NoArgBindingKodein<*>) -> GetUserDetailed {
    override fun invoke(kodein: NoArgBindingKodein<*>): GetUserDetailed {
        // A null tag means only an untagged UserRepository binding for this token matches.
        val repository: UserRepository = kodein.dkodein.Instance(TT(EjarContractDetailsRepositoryType()), null)
        return GetUserDetailed(repository)
    }
}
