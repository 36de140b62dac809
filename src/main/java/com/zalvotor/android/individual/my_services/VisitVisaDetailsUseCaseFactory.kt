/*
 * Creates a GetVisitVisaDetails use case backed by the IndividualRemote that Kodein resolves when
 * the function is invoked.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.my_services.visit_visas.usecases.GetVisitVisaDetails
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object VisitVisaDetailsUseCaseFactory : (NoArgBindingKodein<Any>) -> GetVisitVisaDetails {
    override fun invoke(bindingKodein: NoArgBindingKodein<Any>): GetVisitVisaDetails {
        // Builds a new use case on each call; whether instances are shared depends on the Kodein
        // binding that uses this function.
        return GetVisitVisaDetails(
                bindingKodein.instance<IndividualRemote>()
        )
    }
}
