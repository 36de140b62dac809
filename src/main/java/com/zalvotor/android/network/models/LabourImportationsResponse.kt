/*
 * Gson wrapper whose labourImportationsSummaryModel key holds the list of request summaries.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class LabourImportationsResponse(
    @SerializedName("labourImportationsSummaryModel")
    val labourImportationsSummaryResponse: List<LabourImportationsSummaryResponse>?
)
