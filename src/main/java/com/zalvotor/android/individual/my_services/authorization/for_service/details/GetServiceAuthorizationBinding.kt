/*
 * Kodein provider function that builds a GetServiceAuthorization from the container's
 * IndividualRemote. Each invoke call resolves that dependency again and returns a new
 * GetServiceAuthorization instance.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.my_services.authorization.for_service.usecase.GetServiceAuthorization
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object GetServiceAuthorizationBinding : (NoArgBindingKodein<*>) -> GetServiceAuthorization {

    override fun invoke(receiver: NoArgBindingKodein<*>): GetServiceAuthorization {

        // Untagged lookup, because the null argument is the tag; the token carries the full
        // IndividualRemote type.
        val r: IndividualRemote = receiver.dkodein.Instance(
            TT(GetServiceAuthorizationIndividualRemoteType()), null
        )

        return GetServiceAuthorization(r)
    }
}
