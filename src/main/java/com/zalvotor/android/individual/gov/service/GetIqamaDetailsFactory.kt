/*
 * Builds a GetIqamaDetails inside a Kodein binding by pulling its three dependencies from the
 * container on each invoke. It resolves a BeneficiaryType, an IndividualRemote and an
 * AuthorizationRepository through their GetIqamaDetails-prefixed type references, each with a null
 * tag. It then passes them to the constructor in that order. A missing binding for any of the
 * three stops construction before GetIqamaDetails is created.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.gov.service.renew_iqama.usecases.GetIqamaDetails
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetIqamaDetailsFactory : (NoArgBindingKodein<*>) -> GetIqamaDetails {

    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): GetIqamaDetails {
        val type: BeneficiaryType = noArgBindingKodein.dkodein.Instance(TT(GetIqamaDetailsBeneficiaryTypeRef()), null)
        val remote: IndividualRemote = noArgBindingKodein.dkodein.Instance(TT(GetIqamaDetailsIndividualRemoteRef()), null)
        val repository: AuthorizationRepository = noArgBindingKodein.dkodein.Instance(TT(GetIqamaDetailsAuthorizationRepositoryRef()), null)
        return GetIqamaDetails(type, remote, repository)
    }
}
