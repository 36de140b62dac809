/*
 * Immutable holder that groups an optional contract summary with the payment account, both
 * parties' phone numbers and an optional fee payer.
 */
package com.zalvotor.android.data.model

import com.zenrenex.data.model.LocalizedValue

data class EjarContractDetails(
        val ejarContractSummaryModel: EjarContractSummaryModel?,
        val ibanNumber: String,
        val lessorMobileNumber: String,
        val tenancyFeePaidBy: LocalizedValue?,
        val tenantMobileNumber: String

)
