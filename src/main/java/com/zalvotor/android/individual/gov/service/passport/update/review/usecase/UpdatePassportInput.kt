/*
 * Carries the beneficiary and the new passport details that the update use case passes to the
 * repository.
 */
package com.zalvotor.android.individual.gov.service.passport.update.review.usecase

import com.zalvotor.android.data.model.NewPassportDetails
import com.zalvotor.android.data.model.ServiceBeneficiary

class UpdatePassportInput(
    val serviceBeneficiary: ServiceBeneficiary,
    val passportDetails: NewPassportDetails
)
