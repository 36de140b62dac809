/*
 * Builds the ServiceSessionUseCase for issuing an iqama from inside a Kodein binding. Each call
 * resolves BeneficiaryType, IndividualRemote and AuthorizationRepository from the binding's
 * container. It passes them to a new IssueIqama and gives that use case to
 * refreshServiceSessionWith together with the IQAMA_ISSUE service.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.gov.service.issue_iqama.usecase.IssueIqama
import com.zalvotor.android.individual.gov.service.issue_iqama.usecase.IssueIqamaInput
import com.zalvotor.android.individual.gov.usecase.ServiceSessionUseCase
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object IssueIqamaServiceSessionBinding : (NoArgBindingKodein<*>) -> ServiceSessionUseCase<IssueIqamaInput, IqamaTransaction> {

    override fun invoke(bk: NoArgBindingKodein<*>): ServiceSessionUseCase<IssueIqamaInput, IqamaTransaction> {
        // Each lookup uses an anonymous TypeReference subclass with a null tag, so the untagged
        // binding of that exact type is resolved.
        val beneficiaryType = bk.dkodein.Instance(TT(object: TypeReference<BeneficiaryType>(){}), null)
        val individualRemote = bk.dkodein.Instance(TT(object: TypeReference<IndividualRemote>(){}), null)
        val authorizationRepository = bk.dkodein.Instance(TT(object: TypeReference<AuthorizationRepository>(){}), null)
        // The one-element list names IQAMA_ISSUE as the only service handed over alongside the
        // wrapped IssueIqama.
        return bk.refreshServiceSessionWith(IssueIqama(
                beneficiaryType,
                individualRemote,
                authorizationRepository
        ), listOf(IndividualService.IQAMA_ISSUE))
    }
}
