/*
 * Gson unwraps sponsoredPersonSummaryModelList into a list of person summary responses.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class SponsoredPersonSummaryListResponse(
    @SerializedName("sponsoredPersonSummaryModelList")
    val items: List<PersonSummaryResponse>
)
