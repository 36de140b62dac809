/*
 * Kodein provider function that resolves an IndividualRemote and an AuthorizationRepository, both
 * untagged. On each invoke it builds a new IsServiceValid with them, passing the remote first and
 * the repository second.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object IsServiceValidBinding : (NoArgBindingKodein<*>) -> IsServiceValid {

    override fun invoke(receiver: NoArgBindingKodein<*>): IsServiceValid {
        val r: IndividualRemote = receiver.dkodein.Instance(
            TT(IsServiceValidIndividualRemoteType()), null
        )

        // If a binding is missing, Kodein throws at its lookup, so no IsServiceValid is built.
        val ar: AuthorizationRepository = receiver.dkodein.Instance(
            TT(IsServiceValidAuthorizationRepositoryType()), null
        )

        return IsServiceValid(r, ar)
    }
}
