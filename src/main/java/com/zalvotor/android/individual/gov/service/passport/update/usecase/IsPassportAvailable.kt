/*
 * Wraps the passport repository's update-availability check as an asynchronous use case that takes
 * a service beneficiary and yields an Outcome of Passport.
 */
package com.zalvotor.android.individual.gov.service.passport.update.usecase

import com.zalvotor.android.data.model.Passport
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.repository.PassportRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class IsPassportAvailable(
    private val passportRepository: PassportRepository
) : AsyncUseCase<ServiceBeneficiary, Passport>() {
    override suspend fun run(input: ServiceBeneficiary): Outcome<Passport> {
        // The repository's Outcome is returned as is, with no mapping or error handling here.
        return passportRepository.isUpdatePassportAvailable(input)
    }
}
