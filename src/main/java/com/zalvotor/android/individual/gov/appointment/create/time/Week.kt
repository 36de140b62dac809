/*
 * A parcelable week of days that still acts as a List of WeekDay through delegation. It reports
 * whether it crosses a month or year boundary and whether a given Date falls inside it. It also
 * builds the month label that paging code compares between weeks.
 */
package com.zalvotor.android.individual.gov.appointment.create.time

import android.os.Parcelable
import java.util.Calendar
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Week(
        val days: List<WeekDay>
) : List<WeekDay> by days, Parcelable {

    /**
     * Month is a data class, so this compares both name and index.
     */
    fun spansTwoMonths(): Boolean = days.first().month != days.last().month

    fun containsDate(date: Date): Boolean {
        val afterFirstDayOfWeek = date.after(days.first().time)
        val beforeLastDayOfMonth = date.before(days.last().time) || date.isSameDay(days.last().time)
        // Also catches a date on the first day but earlier than its stored time, which after()
        // alone would miss.
        val isEqualToLastDayOfMonth = days.any { it.time.isSameDay(date) }
        return (afterFirstDayOfWeek && beforeLastDayOfMonth) || isEqualToLastDayOfMonth
    }

    fun spansTwoYears(): Boolean = days.first().year != days.last().year

    private fun Date.isSameDay(secondDate: Date): Boolean {
        val firstCalendar = toCalendar()
        val secondCalendar = secondDate.toCalendar()
        return firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR)
                && firstCalendar.get(Calendar.DAY_OF_YEAR) == secondCalendar.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Uses the default time zone, so same-day checks follow the device setting.
     */
    private fun Date.toCalendar(): Calendar {
        val cal = Calendar.getInstance()
        cal.time = this
        return cal
    }

    /**
     * Example: a week from late March into April gives "March - April" followed by one year, while
     * a week running from December into January names each month with its own year.
     */
    fun ofMonth(): String {

        return if (spansTwoMonths()) {
            if (spansTwoYears()) {
                "${days.first().month.name} ${days.first().year} - ${days.last().month.name} ${days.last().year}"
            } else {
                "${days.first().month.name} - ${days.last().month.name} ${days.first().year}"
            }
        } else {
            "${days.first().month.name} ${days.first().year}"
        }
    }

}
