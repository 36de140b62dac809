package com.zalvotor.android.individual.gov.service.visa.cancel.usecase

import com.zalvotor.android.data.model.BeneficiaryType

/**
 * Input for cancel-visa flow.
 *
 * @property personId identifier of the person whose visa is cancelled.
 * @property beneficiaryType type of the beneficiary.
 */
class CancelVisaInput(
    val personId: String,
    val beneficiaryType: BeneficiaryType
)
