/*
 * Gson wrapper whose single nullable list holds the summary entries, so callers must handle both
 * null and empty.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class MissingDocumentSummaryResponse(
    @SerializedName("missingDocumentSummaryModel")
    val missingDocumentSummaryModel: List<MissingDocumentSummaryModelResponse>?
)
