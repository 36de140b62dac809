/*
 * Fetches the passport beneficiary asynchronously, taking no input and handing the repository's
 * Outcome back unchanged.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.usecase

import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.repository.PassportRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetPassportBeneficiary(
        private val passportRepository: PassportRepository
) : AsyncUseCase<Unit, Beneficiary>() {

    /**
     * Input is Unit, so no argument reaches the repository.
     */
    override suspend fun run(input: Unit): Outcome<Beneficiary> =
            passportRepository.getPassportBeneficiary()
}
