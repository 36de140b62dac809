/*
 * Attachment id and localized display name. Gson reads them from "attachmentId" and
 * "attachmentDisplayName" into the shorter property names id and displayName.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.LocalizedValueResponse

class QabulAttachmentSummaryResponse(
    @SerializedName("attachmentId")
    val id: String,
    @SerializedName("attachmentDisplayName")
    val displayName: LocalizedValueResponse,
)
