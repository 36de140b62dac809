/*
 * Nests a passport request with its attachment under the keys passportPostModel and
 * attachmentModel.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class IssueMinorPassportBody(
    @SerializedName("passportPostModel") val issuePassportBody: IssuePassportBody,
    @SerializedName("attachmentModel") val attachmentBody: AttachmentBody,
)
