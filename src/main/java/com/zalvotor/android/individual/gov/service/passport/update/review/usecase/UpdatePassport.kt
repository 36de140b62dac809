/*
 * Wraps the passport repository's update call as an async use case, passing the beneficiary and
 * the new passport details from one input object and returning the repository's outcome as is.
 */
package com.zalvotor.android.individual.gov.service.passport.update.review.usecase

import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.repository.PassportRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class UpdatePassport(
    private val passportRepository: PassportRepository
) : AsyncUseCase<UpdatePassportInput, PassportTransaction>() {

    override suspend fun run(input: UpdatePassportInput): Outcome<PassportTransaction> = passportRepository.updatePassport(
        input.serviceBeneficiary,
        input.passportDetails
    )
}
