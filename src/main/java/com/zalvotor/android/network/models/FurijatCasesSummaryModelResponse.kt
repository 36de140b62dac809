/*
 * Describes one case in the summary list, carrying the same bill fields as FurijatBillResponse
 * plus a text description and a duration typed as LocalizedValueResponse from the shared network
 * module.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.LocalizedValueResponse

data class FurijatCasesSummaryModelResponse(
    @SerializedName("billNumber")val billNumber:String?,
    @SerializedName("caseDescription")val caseDescription:String?,
    @SerializedName("duration")val duration:LocalizedValueResponse?,
    @SerializedName("paymentPercentage")val paymentPercentage:Double?,
    @SerializedName("prisonerId")val prisonerId:String?,
    @SerializedName("remainingAmount")val remainingAmount:Double?,
)
