/*
 * Gson request body for an attachment's content and type; both may be null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class AttachmentBody(
    @SerializedName("attachmentContent")
    val attachmentContent: String?,
    @SerializedName("attachmentType")
    val attachmentType: String?
)
