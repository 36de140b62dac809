/*
 * Gson model of a missing-document report reply, in which every field is nullable because Gson
 * leaves a property null when its key is absent.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.FullNameResponse

/**
 * Two mappings reorder the words, with missingDocumentCity read into cityOfMissing and
 * missingDocumentCountry into countryOfMissing. The holder and informer names share
 * FullNameResponse, and missingDocumentDate stays a plain string.
 */
data class MissingDocumentReportResponse(
    @SerializedName("missingDocumentCity")
    val cityOfMissing: String?,
    @SerializedName("missingDocumentCountry")
    val countryOfMissing: String?,
    @SerializedName("documentHolderId")
    val documentHolderId: String?,
    @SerializedName("documentHolderName")
    val documentHolderName: FullNameResponse?,
    @SerializedName("documentVersion")
    val documentVersion: String?,
    @SerializedName("informerId")
    val informerId: String?,
    @SerializedName("informerName")
    val informerName: FullNameResponse?,
    @SerializedName("missingDocumentDate")
    val missingDocumentDate: String?,
    @SerializedName("missingDocumentName")
    val missingDocumentName: String?,
    @SerializedName("missingDocumentReason")
    val missingDocumentReason: String?,
    @SerializedName("referenceNumber")
    val referenceNumber: String?
)
