/*
 * Carries the beneficiary type and, for DEPENDANT requests, the dependant's id.
 */
package com.zalvotor.android.individual.gov.service.passport.renew.usecases

import com.zalvotor.android.data.model.BeneficiaryType

class GetPassportInput(
        val passportBeneficiaryType: BeneficiaryType,
        val dependantId: String = ""
)
