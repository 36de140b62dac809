/*
 * Carries the person, beneficiary type, visa request and issuance flag that CreateVisa reads on
 * each run.
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.usecase

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.VisaRequest

class CreateVisaInput(
    val personId: String,
    val beneficiaryType: BeneficiaryType,
    val visaRequest: VisaRequest,
    val isForIssuance: Boolean,
)
