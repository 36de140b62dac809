/*
 * Wraps a list of case summaries; the list is nullable, so callers must handle both null and
 * empty.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class NewbornRegistrationSummaryListResponse(
    @SerializedName("newbornRegistrationCaseSummaryModelList")
    val list: List<NewbornRegistrationSummaryResponse>?
)
