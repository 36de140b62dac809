/*
 * Gson-mapped attachment reply; the JSON keys attachmentFileName, attachmentContent and
 * attachmentType become fileName, content and type.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class AttachmentResponse(
    @SerializedName("attachmentFileName")
    val fileName: String,
    @SerializedName("attachmentContent")
    val content: String,
    @SerializedName("attachmentType")
    val type: String
)
