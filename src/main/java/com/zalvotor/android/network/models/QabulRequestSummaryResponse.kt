/*
 * Full request detail: the same QabulRequestResponse used in list rows, nested under
 * "qabulRequestSummaryModel", plus details text, terms text and nullable attachment summaries.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class QabulRequestSummaryResponse(
    @SerializedName("qabulRequestSummaryModel")
    val qabulRequest: QabulRequestResponse,
    @SerializedName("requestDetails")
    val requestDetails: String,
    @SerializedName("termsAndConditions")
    val termsAndConditions: String,
    @SerializedName("qabulRequestAttachmentSummaryModelList")
    val attachments: List<QabulAttachmentSummaryResponse>?,
)
