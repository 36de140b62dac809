/*
 * Carries the sponsored person id, renewal period and beneficiary type passed to
 * RenewIqamaUseCase.
 */
package com.zalvotor.android.individual.gov.service.renew_iqama.usecases

import com.zalvotor.android.data.model.BeneficiaryType

class RenewIqamaInput(
    val sponsoredPersonId: String,
    val renewIqamaPeriod: String,
    val beneficiaryType: BeneficiaryType
)
