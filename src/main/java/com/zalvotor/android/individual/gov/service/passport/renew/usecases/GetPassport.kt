/*
 * Loads a passport through the repository, choosing the call by beneficiary type: the holder's own
 * for PERSONAL, or a dependant's by id for DEPENDANT.
 */
package com.zalvotor.android.individual.gov.service.passport.renew.usecases

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.Passport
import com.zalvotor.android.data.repository.PassportRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetPassport(private val passportRepository: PassportRepository)
    : AsyncUseCase<GetPassportInput, @JvmSuppressWildcards Passport>() {

    override suspend fun run(input: GetPassportInput): Outcome<Passport> {

        // Any other type throws rather than returning a failed Outcome.
        return when (input.passportBeneficiaryType) {

            BeneficiaryType.PERSONAL -> passportRepository.getPassport()

            // Only this branch reads dependantId.
            BeneficiaryType.DEPENDANT -> passportRepository.getDependentPassport(input.dependantId)

            else -> throw IllegalAccessException(" this service can be done only for PERSONAL and DEPENDANT")

        }


    }
}
