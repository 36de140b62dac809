/*
 * Kodein provider function that builds a new GetEjarContractPdfUseCase on each invocation.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.my_services.rental_contracts.usecases.GetEjarContractPdfUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object EjarContractDetailsPdfUseCaseFactory : (NoArgBindingKodein<*>) -> GetEjarContractPdfUseCase {
    override fun invoke(kodein: NoArgBindingKodein<*>): GetEjarContractPdfUseCase {
        // Instance with a null tag needs an untagged binding for this token, and the lookup fails
        // when none is registered.
        val remote: IndividualRemote = kodein.dkodein.Instance(TT(EjarContractDetailsPdfRemoteType()), null)
        return GetEjarContractPdfUseCase(remote)
    }
}
