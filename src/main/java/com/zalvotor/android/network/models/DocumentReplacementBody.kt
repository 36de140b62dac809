/*
 * Request body naming the missing document ids to replace together with an appointment id, both
 * non-null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class DocumentReplacementBody(
    @SerializedName("missingDocumentIds") val missingDocumentIds: List<String>,
    @SerializedName("appointmentId") val appointmentId: String
)
