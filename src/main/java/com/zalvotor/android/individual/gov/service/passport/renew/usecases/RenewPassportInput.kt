/*
 * Bundles the renewal form data with the beneficiary type; dependantId has no default and matters
 * only for DEPENDANT.
 */
package com.zalvotor.android.individual.gov.service.passport.renew.usecases

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.RenewPassportData

class RenewPassportInput(
        val passportBeneficiaryType: BeneficiaryType,
        val renewPassportData: RenewPassportData,
        val dependantId: String
)
