/*
 * Gson reads the request summaries from taqdeerRequestSummaryModelList, and the list stays null
 * when that key is absent.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class TaqdeerRequestListResponse(
    @SerializedName("taqdeerRequestSummaryModelList")
    val taqdeerRequestSummaryModelList: List<TaqdeerRequestSummaryResponse>?,
)
