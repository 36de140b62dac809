/*
 * Sends a visa extension request to the remote call that matches the beneficiary type and returns
 * its Outcome unchanged.
 */
package com.zalvotor.android.individual.gov.service.visa.extend.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.usecase.CreateVisaInput
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class ExtendExitReEntryVisa(private val individualRemote: IndividualRemote) :
  AsyncUseCase<CreateVisaInput, VisaTransaction>() {
  override suspend fun run(input: CreateVisaInput): Outcome<VisaTransaction> {
    // Missing visa details throw IllegalStateException instead of returning a failed Outcome.
    val visaDetails = input.visaRequest.visaDetails ?: throw IllegalStateException("visa details required")
    // No else branch, so the compiler makes this when cover every BeneficiaryType value; adding a
    // value forces a new case here.
    return when (input.beneficiaryType) {
      BeneficiaryType.PERSONAL -> individualRemote.extendExitReEntryVisa(visaDetails)
      // personId selects the sponsoree or dependant; the personal call takes only the visa
      // details.
      BeneficiaryType.SPONSOREE -> individualRemote.extendSponsoreeExitReEntryVisa(visaDetails, input.personId)
      BeneficiaryType.DEPENDANT -> individualRemote.extendDependentExitReEntryVisa(visaDetails, input.personId)
      BeneficiaryType.PERSONAL_AUTHORIZED -> throw IllegalStateException("Not Implemented")
      BeneficiaryType.SPONSOREE_AUTHORIZED -> throw IllegalStateException("Not Implemented")
    }
  }
}
