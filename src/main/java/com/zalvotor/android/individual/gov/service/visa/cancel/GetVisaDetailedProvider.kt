/*
 * Provider function that builds a new GetVisaDetailed from an IndividualRemote and an
 * AuthorizationRepository, both resolved from the calling Kodein context.
 */
package com.zalvotor.android.individual.gov.service.visa.cancel

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.gov.service.visa.cancel.usecase.GetVisaDetailed
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object GetVisaDetailedProvider : (NoArgBindingKodein<*>) -> GetVisaDetailed {

    override fun invoke(kodein: NoArgBindingKodein<*>): GetVisaDetailed {
        // The anonymous TypeReference subclasses carry the full type for lookup through dkodein,
        // so a missing binding throws here each time invoke runs.
        val remote: IndividualRemote = kodein.dkodein.Instance(TT(object : TypeReference<IndividualRemote>() {}))
        val repository: AuthorizationRepository = kodein.dkodein.Instance(TT(object : TypeReference<AuthorizationRepository>() {}))
        return GetVisaDetailed(remote, repository)
    }
}
