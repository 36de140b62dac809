/*
 * Wraps the visit visa list; if the key is absent, the list is null, not empty.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class VisitVisasResponse(
    @SerializedName("visitVisasSummaryModel")
    val visitVisasSummaryModel: List<VisitVisaSummaryModelResponse>?
)
