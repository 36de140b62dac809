/*
 * Pairs an attachment's summary with its AttachmentResponse. The summary is read from the key
 * "qabulRequestAttachmentSummaryModel", and both properties are declared non-null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class QabulAttachmentResponse(
    @SerializedName("qabulRequestAttachmentSummaryModel")
    val attachmentSummary: QabulAttachmentSummaryResponse,
    @SerializedName("attachment")
    val attachment: AttachmentResponse,
)
