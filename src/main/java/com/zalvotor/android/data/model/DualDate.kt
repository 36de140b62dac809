/*
 * Parcelable pair of optional hijri and gregorian dates.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class DualDate(
        val hijri: Date? = null,
        val gregorian: Date? = null
) : Parcelable {

    /**
     * Returns the requested calendar's date, falling back to the other when it is null.
     */
    fun value(calendarType: String): Date? =
            if (calendarType == "hijri") hijri ?: gregorian else gregorian ?: hijri
}
