/*
 * Kodein provider function that resolves the untagged UserRepository and builds a new
 * GetUserDetailed around it on every invoke call.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object GetUserDetailedBinding : (NoArgBindingKodein<*>) -> GetUserDetailed {

    override fun invoke(receiver: NoArgBindingKodein<*>): GetUserDetailed {

        // The null argument means no tag is used for the lookup.
        val ar: UserRepository = receiver.dkodein.Instance(TT(GetUserDetailedUserRepositoryType()), null)

        return GetUserDetailed(ar)
    }
}
