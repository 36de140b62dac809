/*
 * One day cell of the week strip. It carries display fields, its Date and mutable selected and
 * enabled flags that are changed in place.
 */
package com.zalvotor.android.individual.gov.appointment.create.time

import android.os.Parcelable
import com.zenrenex.data.date.DateFormatter
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WeekDay(
        val name: String,
        val indexInMonth: Int,
        val month: Month,
        val year: Int,
        val time: Date,
        var isSelected: Boolean = false,
        var isEnabled: Boolean = false
) : Parcelable {
    fun date(dateFormatter: DateFormatter): String = dateFormatter.toShortGregorianDate(time)
}
