/*
 * Gson fills one contract summary from JSON: identifiers, status, party names, a neighborhood and
 * flags for allowed actions.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and Boolean? fields must be tested with == true, since null differs
 * from false.
 */
class EjarContractSummaryModelResponse(

    @SerializedName("canAcceptOrRejectContract")
    val canAcceptOrRejectContract: Boolean?,

    @SerializedName("contractId")
    val contractId: String?,

    @SerializedName("contractNumber")
    val contractNumber: String?,

    @SerializedName("contractStatus")
    val contractStatus: String?,

    @SerializedName("isAgreementDisclaimerRequired")
    val isAgreementDisclaimerRequired: Boolean?,

    @SerializedName("lessorName")
    val lessorName: String?,

    @SerializedName("neighborhood")
    val neighborhood: String?,

    @SerializedName("tenantName")
    val tenantName: String?
)
