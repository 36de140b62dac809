/*
 * Builds a GetNationalAddresses for personal beneficiaries each time the binding runs, taking its
 * individual remote and authorization repository from the Kodein container.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.individual.gov.service.delivery.details.usecase.GetNationalAddresses
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object PassportDetailsNationalAddressesBinding : (NoArgBindingKodein<*>) -> GetNationalAddresses {

    /**
     * Both lookups pass a null tag, so they resolve only the untagged bindings for these two type
     * tokens.
     */
    override fun invoke(p: NoArgBindingKodein<*>) = GetNationalAddresses(
        beneficiaryType = BeneficiaryType.PERSONAL,
        individualRemote = p.dkodein.Instance(TT(PassportDetailsIndividualRemoteType()), null),
        authorizationRepository = p.dkodein.Instance(TT(PassportDetailsAuthorizationRepositoryType()), null)
    )
}
