/*
 * Parcelable record of one reported missing document: its id, index, optional date, country and
 * city lookups, comments, reason, informer and holder.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Only missingDocumentDate and informerName are nullable, so readers must handle their absence;
 * versionNumber is a String here, unlike the Int version numbers in MissingDocumentBeneficiary.
 */
@Parcelize
data class MissingDocumentData(
    val missingDocumentId: String,
    val missingDocumentIndex: Int,
    val missingDocumentDate: Date?,
    val missingDocumentCountryId: LookupItem,
    val missingDocumentCityId: LookupItem,
    val missingDocumentComments: String,
    val missingDocumentReason: String,
    val informerId: String,
    val informerName: LocalizedValue?,
    val documentHolderId: String,
    val documentHolderName: String,
    val versionNumber: String
) : Parcelable
