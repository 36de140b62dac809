/*
 * Submits passport renewal data through the repository and returns the resulting transaction.
 * PERSONAL goes to the holder's own renewal, and DEPENDANT goes to a dependant's renewal keyed by
 * id.
 */
package com.zalvotor.android.individual.gov.service.passport.renew.usecases

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.repository.PassportRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class RenewPassport(private val passportRepository: PassportRepository)
    : AsyncUseCase<RenewPassportInput, @JvmSuppressWildcards PassportTransaction>() {

    override suspend fun run(input: RenewPassportInput): Outcome<PassportTransaction> {

        // Types other than PERSONAL and DEPENDANT throw rather than yielding a failed Outcome.
        return when (input.passportBeneficiaryType) {

            BeneficiaryType.PERSONAL -> passportRepository.renewPassport(renewPassportData = input.renewPassportData)

            // dependantId is read only here.
            BeneficiaryType.DEPENDANT -> passportRepository.renewDependentPassport(input.dependantId, input.renewPassportData)

            else -> throw IllegalAccessException(" this service can be done only for PERSONAL and DEPENDANT")
        }
    }

}
