/*
 * Holds one parcelable citizen authorization record, whose active state is computed from its
 * optional expiry date rather than stored.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class BayanatiAuthorization(
    val referenceNumber : String,
    val sectorName : String,
    val ministryName : String,
    val issueDate : Date?,
    val expiryDate : Date?,
    val citizenFullName : LocalizedValue,
    val citizenId : String
) : Parcelable {
    /**
     * True only while the current time is before expiryDate, so a null expiry counts as inactive;
     * the clock is read again on every access.
     */
    val isActive : Boolean get() = expiryDate?.let { Date().before(it) } ?: false
}
