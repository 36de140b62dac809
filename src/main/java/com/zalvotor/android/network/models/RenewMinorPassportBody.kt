package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * @param renewPassportBody body
 * @param attachmentBody attachments
 */
data class RenewMinorPassportBody(
    @SerializedName("passportPutModel")
    val renewPassportBody: RenewPassportBody,
    @SerializedName("attachmentModel")
    val attachmentBody: AttachmentBody
)
