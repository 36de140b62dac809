/*
 * Supplies the SimpleDateFormat pattern strings used to parse and format dates. The calendar type
 * and the locale are read from AppPreferences on every call, so a changed preference takes effect
 * on the next call. The conversion patterns stay day-first; among the others, only shortDateFormat
 * and the patterns built from it depend on the locale.
 */
package com.zenrenex.data.date

import com.zenrenex.data.AppPreferences
import java.util.Locale

class DateStyle(private val preferences: AppPreferences) {

    // Formatting to Latin numbers [1, 2, 3, ...] and West Gregorian calendar
    fun conversionMirroredShortDateFormat() = "yyyy/MM/dd"
    fun conversionSimpleShortDateFormat() = "dd/MM/yyyy"
    fun conversionSimpleShortDateTimeFormat() = conversionSimpleShortDateFormat() +  " " + timeFormat()
    fun conversionSimpleShortDateHourFormat() = conversionSimpleShortDateFormat() +  " " + hourOfDayFormat()
    /**
     * The "H" hour runs 0-23, unlike the 12-hour "h" with "aa" used elsewhere.
     */
    fun conversionSimpleTimestamp24HoursFormat() = conversionSimpleShortDateFormat() +  " H:mm:ss"

    // Formatting depending on locale
    fun hourOfDayFormat() = "h aa"
    fun longDateFormat() = "EEEE d MMMM yyyy"
    fun longDateTimeFormat() = "${longDateFormat()} ${timeFormat()}"
    fun monthYearFormat() = "MMMM yyyy"
    /**
     * Only Locale.ENGLISH gets day-first; every other locale gets year-first.
     */
    fun shortDateFormat() = if (locale == Locale.ENGLISH) {
        "dd/MM/yyyy"
    } else {
        "yyyy/MM/dd"
    }
    fun shortDateHourFormat() = "${shortDateFormat()} ${hourOfDayFormat()}"
    fun shortDateTimeFormat() = "${shortDateFormat()} ${timeFormat()}"
    fun timeFormat() = "h:mm aa"
    fun timestampFormat() = "${shortDateFormat()} h:mm:ss aa"

    fun calendarType(): String = preferences.calendarType

    val locale: Locale
        get() = preferences.locale

}
