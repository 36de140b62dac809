/*
 * Builds, inside a Kodein binding, a ServiceSessionUseCase around a freshly made
 * RenewIqamaUseCase. It resolves a BeneficiaryType, an IndividualRemote and an
 * AuthorizationRepository through the RenewIqama-prefixed references with a null tag, in that
 * order. Those three feed the RenewIqamaUseCase constructor.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.gov.service.renew_iqama.usecases.RenewIqamaInput
import com.zalvotor.android.individual.gov.service.renew_iqama.usecases.RenewIqamaUseCase
import com.zalvotor.android.individual.gov.usecase.ServiceSessionUseCase
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object RenewIqamaSessionFactory : (NoArgBindingKodein<*>) -> ServiceSessionUseCase<RenewIqamaInput, IqamaTransaction> {

    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): ServiceSessionUseCase<RenewIqamaInput, IqamaTransaction> {
        val type: BeneficiaryType = noArgBindingKodein.dkodein.Instance(TT(RenewIqamaBeneficiaryTypeRef()), null)
        val remote: IndividualRemote = noArgBindingKodein.dkodein.Instance(TT(RenewIqamaIndividualRemoteRef()), null)
        val repository: AuthorizationRepository = noArgBindingKodein.dkodein.Instance(TT(RenewIqamaAuthorizationRepositoryRef()), null)
        // The with block makes the new RenewIqamaUseCase the receiver, so the next line's this is
        // that use case and not the factory object.
        return with(RenewIqamaUseCase(type, remote, repository)) {
            // The use case and a one-element list holding only IQAMA_RENEW go to the binding
            // context's refreshServiceSessionWith, whose result is what invoke returns.
            noArgBindingKodein.refreshServiceSessionWith(this, listOf(IndividualService.IQAMA_RENEW))
        }
    }
}
