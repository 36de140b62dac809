package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * A reported missing document. documentType holds a MissingDocumentType name and
 * missingDocumentReason a MissingDocumentReason name.
 */
@Parcelize
data class MissingDocumentSummary(
    val referenceNumber: String,
    val documentHolderId: String,
    val documentHolderName: LocalizedValue,
    val documentId: String,
    val documentNumber: String,
    val documentType: String,
    val documentVersion: Int,
    val informerId: String,
    val informerName: LocalizedValue?,
    val missingDocumentCity: String,
    val missingDocumentComment: String,
    val missingDocumentCountry: String,
    val missingDocumentDate: Date?,
    val missingDocumentReason: String,
    val requestDateTime: Date?,
    val services: List<String>
) : Parcelable
