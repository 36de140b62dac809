/*
 * Pairs a beneficiary id, which has a default, with its beneficiary type.
 */
package com.zalvotor.android.data.model

data class ServiceBeneficiary(
    val beneficiaryId: String = "",
    val beneficiaryType: BeneficiaryType
)
