/*
 * Wraps the list of case summaries under one JSON key; the list itself may be null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class FurijatCasesResponse(
    @SerializedName("furijatCasesSummaryModelList")val furijatCasesSummaryModelList:List<FurijatCasesSummaryModelResponse>?
)
