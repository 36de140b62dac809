/*
 * Groups the inputs of one request in a data class, so equality and copy come from its fields;
 * both attachment fields may be null.
 */
package com.zalvotor.android.data.model

data class TaqdeerRequestInput(
        val attachmentType: String?,
        val attachmentByteStream: String?,
        val cityId: String,
        val location: String,
        val mobileNumber: String,
        val regionId: String,
        val samisIdentityVerificationId: String,
        val services: List<String>
)
