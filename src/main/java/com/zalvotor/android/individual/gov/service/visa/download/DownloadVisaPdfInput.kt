package com.zalvotor.android.individual.gov.service.visa.download

import com.zalvotor.android.data.model.BeneficiaryType

/**
 * Input for requesting a visa PDF.
 *
 * @property beneficiaryType type of the beneficiary.
 * @property beneficiaryId  identifier of the beneficiary.
 */
class DownloadVisaPdfInput(
    val beneficiaryType: BeneficiaryType,
    val beneficiaryId: String
)
