/*
 * Creates a GetVisitVisas use case from the IndividualRemote that Kodein resolves on each
 * invocation.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.my_services.visit_visas.usecases.GetVisitVisas
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object VisitVisasUseCaseFactory : (NoArgBindingKodein<Any>) -> GetVisitVisas {
    override fun invoke(bindingKodein: NoArgBindingKodein<Any>): GetVisitVisas {
        // Needs only the remote source.
        return GetVisitVisas(
            bindingKodein.instance<IndividualRemote>()
        )
    }
}
