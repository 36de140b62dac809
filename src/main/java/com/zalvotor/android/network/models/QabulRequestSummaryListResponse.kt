/*
 * List of request summaries read from the key "qabulRequestSummaryModel" into items. The list may
 * be null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class QabulRequestSummaryListResponse(
    @SerializedName("qabulRequestSummaryModel")
    val items: List<QabulRequestResponse>?,
)
