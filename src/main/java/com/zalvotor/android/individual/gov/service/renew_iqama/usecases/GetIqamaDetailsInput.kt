/*
 * Carries the person id and beneficiary type passed to GetIqamaDetails.
 */
package com.zalvotor.android.individual.gov.service.renew_iqama.usecases

import com.zalvotor.android.data.model.BeneficiaryType

class GetIqamaDetailsInput(
    val personId: String,
    val beneficiaryType: BeneficiaryType
)
