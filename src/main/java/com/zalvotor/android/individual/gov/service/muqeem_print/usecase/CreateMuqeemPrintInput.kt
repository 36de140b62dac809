/*
 * Carries the person id and beneficiary type for creating a print.
 */
package com.zalvotor.android.individual.gov.service.muqeem_print.usecase

import com.zalvotor.android.data.model.BeneficiaryType

class CreateMuqeemPrintInput(
    val personId: String,
    val beneficiaryType: BeneficiaryType
)
