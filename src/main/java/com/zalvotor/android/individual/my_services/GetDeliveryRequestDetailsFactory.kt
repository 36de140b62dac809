/*
 * Constructs a new GetDeliveryRequestDetails use case on each invoke from an IndividualRemote and
 * an AuthorizationRepository. Both are fetched with a null tag from the binding context's direct
 * Kodein, and anonymous TypeReference objects carry their exact types. The object can be passed
 * wherever a Kodein provider function of this shape is expected.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.my_services.document_delivery.usecases.GetDeliveryRequestDetails
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object GetDeliveryRequestDetailsFactory : (NoArgBindingKodein<out Any>) -> GetDeliveryRequestDetails {
    override fun invoke(kodein: NoArgBindingKodein<out Any>) =
        GetDeliveryRequestDetails(
            individualRemote = kodein.dkodein.Instance(TT(object : TypeReference<IndividualRemote>() {}), null),
            authorizationRepository = kodein.dkodein.Instance(TT(object : TypeReference<AuthorizationRepository>() {}), null)
        )
}
