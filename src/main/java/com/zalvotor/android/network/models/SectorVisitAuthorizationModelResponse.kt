/*
 * Wraps the JSON array sectorVisitAuthorizationSummaryModelList as a list of summary responses.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class SectorVisitAuthorizationModelResponse(
    @SerializedName("sectorVisitAuthorizationSummaryModelList")
    val list: List<SectorVisitAuthorizationSummaryResponse>
)
