/*
 * Gson fills this contract detail from JSON: a nested summary model, an IBAN, two mobile numbers
 * and a localized tenancyFeePaidBy value.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * Plain class rather than data class, so equality is by reference and toString is not generated.
 */
class EjarContractDetailsResponse(

    @SerializedName("ejarContractSummaryModel")
    val ejarContractSummaryModel: EjarContractSummaryModelResponse?,

    @SerializedName("ibanNumber")
    val ibanNumber: String?,

    @SerializedName("lessorMobileNumber")
    val lessorMobileNumber: String?,

    @SerializedName("tenancyFeePaidBy")
    val tenancyFeePaidBy: LocalizedValueResponse?,

    @SerializedName("tenantMobileNumber")
    val tenantMobileNumber: String?
)
