/*
 * Issues a passport through the repository, choosing the personal or dependant call by the input's
 * beneficiary type and returning that call's Outcome unchanged.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.usecase

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.repository.PassportRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class IssuePassport(
        private val passportRepository: PassportRepository
) : AsyncUseCase<IssuePassportInput, PassportTransaction>() {

    override suspend fun run(input: IssuePassportInput): Outcome<PassportTransaction> =
            with(input) {
                // Types other than PERSONAL and DEPENDANT throw IllegalAccessException rather than
                // producing an Outcome.
                when (passportBeneficiaryType) {
                    // dependantId goes unused here, so personal requests can carry any string.
                    BeneficiaryType.PERSONAL -> passportRepository.issuePassport(issuePassportData)
                    BeneficiaryType.DEPENDANT -> passportRepository.issueDependentPassport(dependantId, issuePassportData)
                    else -> throw IllegalAccessException(" this service can be done only for PERSONAL and DEPENDANT")
                }
            }
}
