/*
 * Gson model for one entry of a missing-document summary, carried in the list of
 * MissingDocumentSummaryResponse. Unlike the report model, its document date is a
 * DualDateResponse, its version is an Int, and city, country, comments and reason come from
 * document-prefixed keys.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.FullNameResponse

/**
 * This is not a data class, so instances compare by reference and get no generated copy. Every
 * field is nullable, and services can be null as well as empty.
 */
class MissingDocumentSummaryModelResponse(
    @SerializedName("referenceNumber")
    val referenceNumber: String?,
    @SerializedName("documentHolderId")
    val documentHolderId: String?,
    @SerializedName("documentHolderName")
    val documentHolderName: FullNameResponse?,
    @SerializedName("documentId")
    val documentId: String?,
    @SerializedName("documentNumber")
    val documentNumber: String?,
    @SerializedName("documentType")
    val documentType: String?,
    @SerializedName("documentVersion")
    val documentVersion: Int?,
    @SerializedName("informerId")
    val informerId: String?,
    @SerializedName("informerName")
    val informerName: FullNameResponse?,
    @SerializedName("documentCity")
    val missingDocumentCity: String?,
    @SerializedName("documentComments")
    val missingDocumentComments: String?,
    @SerializedName("documentCountry")
    val missingDocumentCountry: String?,
    @SerializedName("documentDate")
    val missingDocumentDate: DualDateResponse?,
    @SerializedName("documentReason")
    val missingDocumentReason: String?,
    @SerializedName("requestDateTime")
    val requestDateTime: DualDateResponse?,
    @SerializedName("eligibleAppointmentStartDate")
    val eligibleAppointmentStartDate: String?,
    @SerializedName("services")
    val services: List<String>?,
)
