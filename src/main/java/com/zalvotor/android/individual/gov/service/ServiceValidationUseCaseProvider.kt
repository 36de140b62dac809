/*
 * Kodein provider that resolves IndividualRemote and AuthorizationRepository from the container
 * and builds a new IsServiceValid from them on each call.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object ServiceValidationUseCaseProvider :
    (NoArgSimpleBindingKodein<*>) -> IsServiceValid {

    /**
     * Takes NoArgSimpleBindingKodein rather than NoArgBindingKodein, so it fits a binding of that
     * simpler context kind.
     */
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): IsServiceValid {
        val individualRemote: IndividualRemote =
            kodein.dkodein.Instance(TT(object : TypeReference<IndividualRemote>() {}), null)
        val authorizationRepository: AuthorizationRepository =
            kodein.dkodein.Instance(TT(object : TypeReference<AuthorizationRepository>() {}), null)
        return IsServiceValid(individualRemote, authorizationRepository)
    }
}
