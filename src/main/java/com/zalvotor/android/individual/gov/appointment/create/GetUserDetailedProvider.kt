/*
 * Kodein provider that builds a GetUserDetailed use case. The UserRepository it needs is pulled
 * from the container the provider receives.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal class GetUserDetailedProvider : (NoArgBindingKodein<*>) -> GetUserDetailed {
    override fun invoke(kodein: NoArgBindingKodein<*>): GetUserDetailed {
        // Looks up UserRepository with no tag. The lookup runs on every invocation, so each
        // GetUserDetailed gets whatever the container yields at that moment.
        val repository: UserRepository = kodein.dkodein.Instance(TT(UserRepositoryTypeRef()), null)
        return GetUserDetailed(repository)
    }

    companion object {
        val instance = GetUserDetailedProvider()
    }
}
