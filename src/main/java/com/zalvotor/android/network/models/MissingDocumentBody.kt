/*
 * Request body that Gson serializes for a missing document, writing each property under a JSON key
 * without the missing prefix, such as missingDocumentId under documentId.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * All six fields are non-null strings, so callers must supply every value.
 */
data class MissingDocumentBody(
    @SerializedName("documentId")
    val missingDocumentId: String,
    @SerializedName("documentDate")
    val missingDocumentDate: String,
    @SerializedName("documentCountryId")
    val missingDocumentCountryId: String,
    @SerializedName("documentCityId")
    val missingDocumentCityId: String,
    @SerializedName("documentComments")
    val missingDocumentComments: String,
    @SerializedName("documentReason")
    val missingDocumentReason: String
)
