/*
 * Builds GetDeliveryDocumentById from three dependencies taken out of the active Kodein container.
 * The object is a function from NoArgBindingKodein to the use case, so it fits wherever Kodein
 * expects a no-argument binding creator. Each call resolves the beneficiary type, the remote and
 * the authorization repository through the DeliveryDocument type tokens, then constructs a new
 * instance.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.gov.service.delivery.details.usecase.GetDeliveryDocumentById
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetDeliveryDocumentByIdProvider :
    (NoArgBindingKodein<*>) -> GetDeliveryDocumentById {
    override fun invoke(binding: NoArgBindingKodein<*>): GetDeliveryDocumentById {
        // Every lookup passes a null tag, so only untagged bindings of these types are matched,
        // and a missing binding makes the lookup fail before anything is constructed.
        val type: BeneficiaryType =
            binding.dkodein.Instance(TT(DeliveryDocumentBeneficiaryTypeRef()), null)
        val remote: IndividualRemote =
            binding.dkodein.Instance(TT(DeliveryDocumentIndividualRemoteRef()), null)
        val repository: AuthorizationRepository =
            binding.dkodein.Instance(TT(DeliveryDocumentAuthorizationRepositoryRef()), null)

        return GetDeliveryDocumentById(type, remote, repository)
    }
}
