/*
 * Parcelable bundle of MissingDocumentSummary items for one holder, given by a localized name and
 * an id.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DocumentReplacementData(
        val documents: List<MissingDocumentSummary>,
        val holderName: LocalizedValue,
        val holderId: String) : Parcelable
