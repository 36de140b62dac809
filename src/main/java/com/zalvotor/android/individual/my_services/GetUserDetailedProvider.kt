/*
 * Kodein no-arg provider that fetches the UserRepository untagged through
 * DeliveryRequestsUserRepositoryTypeRef. It builds a new GetUserDetailed from that repository on
 * every call.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetUserDetailedProvider : (NoArgBindingKodein<Any>) -> GetUserDetailed {
    override fun invoke(receiver: NoArgBindingKodein<Any>): GetUserDetailed {
        val repository: UserRepository =
            receiver.dkodein.Instance(TT(DeliveryRequestsUserRepositoryTypeRef()), null)
        return GetUserDetailed(repository)
    }
}
