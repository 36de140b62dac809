/*
 * Parcelable travel permit holding reference and permit numbers, enum types with optional
 * localized descriptions, permitted countries, nullable start, end and issue dates, and a
 * cancellation flag.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * As a data class, two permits with equal field values compare equal and share a hash code.
 */
@Parcelize
data class TravelPermit(
    val referenceNumber: String,
    val permitNumber: String,
    val documentType: TravelPermitDocumentType,
    val referenceDocumentTypeDesc: LocalizedValue?,
    val type: TravelPermitType,
    val typeDesc: LocalizedValue?,
    val permittedCountries: LocalizedValue?,
    val startDate: Date?,
    val endDate: Date?,
    val issueDate: Date?,
    val canBeCancelled: Boolean
) : Parcelable {

}
