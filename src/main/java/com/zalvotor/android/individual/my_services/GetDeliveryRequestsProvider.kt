/*
 * Kodein no-arg provider for GetDeliveryRequests. It resolves an IndividualRemote and an
 * AuthorizationRepository untagged from the receiver's direct Kodein through their type
 * references. Both are passed to the constructor in that order, and a new GetDeliveryRequests is
 * built on each invoke.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.my_services.document_delivery.usecases.GetDeliveryRequests
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetDeliveryRequestsProvider : (NoArgBindingKodein<Any>) -> GetDeliveryRequests {
    override fun invoke(receiver: NoArgBindingKodein<Any>): GetDeliveryRequests {
        val remote: IndividualRemote =
            receiver.dkodein.Instance(TT(GetDeliveryRequestsRemoteTypeRef()), null)
        val repository: AuthorizationRepository =
            receiver.dkodein.Instance(TT(GetDeliveryRequestsAuthorizationTypeRef()), null)
        return GetDeliveryRequests(remote, repository)
    }

}
