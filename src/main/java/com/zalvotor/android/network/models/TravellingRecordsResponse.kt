/*
 * Wraps the list of travel record summaries that Gson parses from one JSON response.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only the summary list is declared non-null; either image map list may be null.
 */
class TravellingRecordsResponse (
    @SerializedName("travelRecordsSummaryModel")
    val travelRecordsSummaryModel: List<TravelRecordsSummaryModelResponse>,
    @SerializedName("countryImageMap")
    val countryImageMap: List<ImageMapResponse>?,
    @SerializedName("carrierImageMap")
    val carrierImageMap: List<ImageMapResponse>?,

)
