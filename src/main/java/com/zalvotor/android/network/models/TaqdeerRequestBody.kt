/*
 * Gson serializes this data class as a request body whose keys come from the SerializedName
 * values, so the attachment property goes out under the key attachmentModel.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only attachment is nullable, so every other field must be supplied when the body is built.
 */
data class TaqdeerRequestBody(
    @SerializedName("attachmentModel")
    val attachment: AttachmentBody?,
    @SerializedName("cityId")
    val cityId: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    @SerializedName("regionId")
    val regionId: String,
    @SerializedName("samisIdentityVerificationId")
    val samisIdentityVerificationId: String,
    @SerializedName("services")
    val services: List<String>,
)
