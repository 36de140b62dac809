/*
 * Carries the person id and beneficiary type that pick the visa source.
 */
package com.zalvotor.android.individual.gov.service.visa.cancel.usecase

import com.zalvotor.android.data.model.BeneficiaryType

class GetVisaDetailedInput(
    val personId: String,
    val beneficiaryType: BeneficiaryType
)
