/*
 * Wraps a possibly null JSON list of contract summaries under the singular key
 * ejarContractSummaryModel.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class EjarContractSummaryListResponse(

    @SerializedName("ejarContractSummaryModel")
    val ejarContractSummaryModel: List<EjarContractSummaryModelResponse>?
)
