/*
 * Gson wrapper that holds prisoner summaries under "prisonerSummaryModelList". The list may be
 * null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class PrisonerSummaryModelListResponse(
    @SerializedName("prisonerSummaryModelList")
    val prisonerSummaryModelList: List<PrisonerSummaryModelResponse>?,
)
