/*
 * Gson model for one document replacement entry, giving its type, number and version, with the
 * version kept as a string.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class DocumentReplacementModelResponse(
    @SerializedName("documentReplacementType") val documentReplacementType: String?,
    @SerializedName("documentNumber") val documentNumber: String?,
    @SerializedName("documentVersion") val documentVersion: String?
)
