/*
 * Builds a GetTravelDetails use case by resolving the untagged IndividualRemote from the Kodein
 * context and passing it to the constructor.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.gov.service.travel_permits.issue.usecases.GetTravelDetails
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object GetTravelDetailsFactory : (NoArgBindingKodein<*>) -> GetTravelDetails {
    override fun invoke(given: NoArgBindingKodein<*>): GetTravelDetails {
        // The TypeReference is wrapped in TT for the lookup.
        val remote : IndividualRemote = given.dkodein.Instance(TT(object : TypeReference<IndividualRemote>() {}), null)
        return GetTravelDetails(remote)
    }
}
