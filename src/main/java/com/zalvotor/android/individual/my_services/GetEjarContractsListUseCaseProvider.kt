/*
 * Kodein factory that builds a GetEjarContractsListUseCase from the IndividualRemote it resolves.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.my_services.rental_contracts.usecases.GetEjarContractsListUseCase

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetEjarContractsListUseCaseProvider : (NoArgBindingKodein<*>) -> GetEjarContractsListUseCase {

    override fun invoke(kodein: NoArgBindingKodein<*>): GetEjarContractsListUseCase {

        // The null tag means only an untagged IndividualRemote binding matches, and Kodein throws
        // if there is none.
        val remote: IndividualRemote = kodein.dkodein.Instance(TT(RentalContractsIndividualRemoteRef()), null)

        return GetEjarContractsListUseCase(remote)

    }

}
