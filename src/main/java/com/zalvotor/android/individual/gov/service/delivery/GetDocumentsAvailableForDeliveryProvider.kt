/*
 * Assembles GetDocumentsAvailableForDelivery on demand as a Kodein no-argument binding creator.
 * Each invocation pulls a BeneficiaryType, an IndividualRemote and an AuthorizationRepository from
 * binding.dkodein through the Documents-prefixed type tokens. It then hands them, in that order,
 * to the use case constructor, returning a fresh object every time it runs.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.gov.service.delivery.details.usecase.GetDocumentsAvailableForDelivery
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetDocumentsAvailableForDeliveryProvider :
    (NoArgBindingKodein<*>) -> GetDocumentsAvailableForDelivery {
    override fun invoke(binding: NoArgBindingKodein<*>): GetDocumentsAvailableForDelivery {
        // The tag is null, so each of the three lookups resolves the untagged binding for its
        // type.
        val type: BeneficiaryType =
            binding.dkodein.Instance(TT(DocumentsBeneficiaryTypeRef()), null)
        val remote: IndividualRemote =
            binding.dkodein.Instance(TT(DocumentsIndividualRemoteRef()), null)
        val repository: AuthorizationRepository =
            binding.dkodein.Instance(TT(DocumentsAuthorizationRepositoryRef()), null)

        return GetDocumentsAvailableForDelivery(type, remote, repository)
    }
}
