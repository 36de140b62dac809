package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.GetUserDetailed

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Creates a new GetUserDetailed on each call. Resolution fails unless an untagged UserRepository
 * binding exists.
 */
object GetUserDetailedProvider : (NoArgBindingKodein<*>) -> GetUserDetailed {

    override fun invoke(kodein: NoArgBindingKodein<*>): GetUserDetailed {

        val repository: UserRepository = kodein.dkodein.Instance(TT(QabulRequestsUserRepositoryRef()), null)

        return GetUserDetailed(repository)

    }

}
