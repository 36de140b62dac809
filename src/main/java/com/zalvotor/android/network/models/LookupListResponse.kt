/*
 * Gson wrapper mapping the lookupSummaryModelList array to lookup entries.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class LookupListResponse(
    @SerializedName("lookupSummaryModelList")
    val list: List<LookupResponse>
)
