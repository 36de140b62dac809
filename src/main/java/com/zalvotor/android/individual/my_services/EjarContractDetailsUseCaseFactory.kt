/*
 * Kodein provider function that builds a new GetEjarContractDetailsUseCase on each call. It uses
 * the IndividualRemote resolved under its own type token.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.my_services.rental_contracts.usecases.GetEjarContractDetailsUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object EjarContractDetailsUseCaseFactory : (NoArgBindingKodein<*>) -> GetEjarContractDetailsUseCase {
    override fun invoke(kodein: NoArgBindingKodein<*>): GetEjarContractDetailsUseCase {
        // The token used here is distinct from the PDF factory's remote token, so the two
        // factories look up separate bindings.
        val remote: IndividualRemote = kodein.dkodein.Instance(TT(EjarContractDetailsUseCaseRemoteType()), null)
        return GetEjarContractDetailsUseCase(remote)
    }
}
