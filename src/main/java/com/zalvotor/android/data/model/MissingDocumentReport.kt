/*
 * Carries one missing-document report as an immutable value (holder, informer, place, date,
 * reason, reference number) that can be put into a Bundle or Intent because it is Parcelable.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class MissingDocumentReport(
        val cityOfMissing: String,
        val countryOfMissing: String,
        val documentHolderId: String,
        val documentHolderName: LocalizedValue,
        val documentVersion: String,
        val informerId: String,
        val informerName: LocalizedValue,
        val missingDocumentDate: Date?,
        val missingDocumentName: String,
        val missingDocumentReason: String,
        val referenceNumber: String
): Parcelable
