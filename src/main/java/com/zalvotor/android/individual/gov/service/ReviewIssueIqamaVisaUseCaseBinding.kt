/*
 * Supplies the visa-creation use case for the Iqama review. It fetches the individual remote and
 * the authorization repository from the container by type and builds a CreateVisa from them. It
 * then hands that CreateVisa, with a one-item service list holding VISA_FINAL_EXIT_ISSUE, to
 * refreshServiceSessionWith. The ServiceSessionUseCase that call returns is what the binding
 * yields. Each time the lambda runs, it performs the two lookups again and builds a new
 * CreateVisa.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.usecase.CreateVisa
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.usecase.CreateVisaInput
import com.zalvotor.android.individual.gov.usecase.ServiceSessionUseCase
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal val reviewIssueIqamaVisaUseCaseBinding: NoArgBindingKodein<*>.() -> ServiceSessionUseCase<CreateVisaInput, VisaTransaction> = {
    val individualRemote = dkodein.Instance(TT(ReviewIssueIqamaIndividualRemoteRef()), null)
    val userRepository = dkodein.Instance(TT(ReviewIssueIqamaAuthorizationRepositoryRef()), null)
    refreshServiceSessionWith(
        CreateVisa(individualRemote, userRepository),
        listOf(IndividualService.VISA_FINAL_EXIT_ISSUE)
    )
}
