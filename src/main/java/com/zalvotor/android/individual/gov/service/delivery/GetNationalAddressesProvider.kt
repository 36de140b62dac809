/*
 * Produces GetNationalAddresses for the Kodein container, acting as a no-argument binding creator.
 * It resolves the beneficiary type, the individual remote and the authorization repository, in
 * that order, through the NationalAddresses type tokens. All three are passed to the use case
 * constructor, and each invocation yields a new instance.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.gov.service.delivery.details.usecase.GetNationalAddresses
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetNationalAddressesProvider :
    (NoArgBindingKodein<*>) -> GetNationalAddresses {
    override fun invoke(binding: NoArgBindingKodein<*>): GetNationalAddresses {
        // The null tag limits every lookup to the untagged binding of the requested type.
        val type: BeneficiaryType =
            binding.dkodein.Instance(TT(NationalAddressesBeneficiaryTypeRef()), null)
        val remote: IndividualRemote =
            binding.dkodein.Instance(TT(NationalAddressesIndividualRemoteRef()), null)
        val repository: AuthorizationRepository =
            binding.dkodein.Instance(TT(NationalAddressesAuthorizationRepositoryRef()), null)

        return GetNationalAddresses(type, remote, repository)
    }
}
