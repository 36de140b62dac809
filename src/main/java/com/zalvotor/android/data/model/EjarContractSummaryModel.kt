/*
 * Plain holder of contract summary fields; it is not a data class, so equality and toString are
 * based on identity, not on field values.
 */
package com.zalvotor.android.data.model

class EjarContractSummaryModel(val canAcceptOrRejectContract: Boolean,
                               val contractId: String,
                               val contractNumber: String,
                               val contractStatus: String,
                               val isAgreementDisclaimerRequired: Boolean,
                               val lessorName: String,
                               val neighborhood: String,
                               val tenantName: String)
