/*
 * Stateless Kodein provider that builds IsServiceValid from an IndividualRemote and an
 * AuthorizationRepository, both resolved by type token.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object ServiceValidationBinding : (NoArgBindingKodein<*>) -> IsServiceValid {

    override fun invoke(kodein: NoArgBindingKodein<*>): IsServiceValid {
        // Arguments are passed in constructor order: the remote first, then the repository.
        return IsServiceValid(
            kodein.dkodein.Instance(TT(ServiceValidationIndividualRemoteType())),
            kodein.dkodein.Instance(TT(ServiceValidationAuthorizationRepositoryType()))
        )
    }

}
