/*
 * Turns date strings into Date objects, following the calendar type and locale held by the
 * DateStyle passed in. convert picks the Gregorian or the Hijri path, and each path tries three
 * parsers in a fixed order, from the most detailed format to the least. Any exception moves on to
 * the next parser, and the result is null when every parser fails. Gregorian strings are parsed
 * with SimpleDateFormat patterns. Hijri strings are split by hand through parseDateParts, and
 * their fields are set on an UmmalquraCalendar after initializeCalendar.
 */
package com.zenrenex.data.date

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.zenrenex.data.initializeCalendar
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateConverter(private val dateStyle: DateStyle) {

    /**
     * Uses the pattern "dd/MM/yyyy H:mm:ss" with a 0-23 hour, so "05/03/2024 14:30:00" parses.
     * Text that does not match throws ParseException, which convertFromGregorian relies on to fall
     * back.
     */
    @Throws(ParseException::class)
    fun parseTimestamp24Hours(timestamp24Hours: String): Date? {
        val format = SimpleDateFormat(dateStyle.conversionSimpleTimestamp24HoursFormat(), dateStyle.locale)
        return format.parse(timestamp24Hours)
    }

    /**
     * Expects one space between date and time, and three colon-separated time parts. For example,
     * "1445/09/01 14:30:00" gives year 1445, month index 8, day 1 and 14:30:00. Missing parts
     * throw, which sends convertFromHijri to its next parser. The calendar here is built without
     * the style's locale, unlike the other Hijri parsers.
     */
    fun parseHijriDateTime(timestamp24Hours: String): Date {
        val dateTimeParts = timestamp24Hours.split(" ")
        val dateParts = parseDateParts(timestamp24Hours)
        val timeParts = dateTimeParts[1].split(":")

        val calendar = UmmalquraCalendar()
        calendar.initializeCalendar()
        calendar.set(Calendar.YEAR, dateParts.year)
        // Calendar months start at zero, so month 9 in the text is stored as 8.
        calendar.set(Calendar.MONTH, dateParts.month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, dateParts.day)
        calendar.set(Calendar.HOUR_OF_DAY, timeParts[0].toInt())
        calendar.set(Calendar.MINUTE, timeParts[1].toInt())
        calendar.set(Calendar.SECOND, timeParts[2].toInt())
        return calendar.time
    }

    @Throws(ParseException::class)
    fun parseShortDateTime(shortDateTime: String): Date? {
        val format = SimpleDateFormat(dateStyle.conversionSimpleShortDateTimeFormat(), dateStyle.locale)
        return format.parse(shortDateTime)
    }

    /**
     * Only the argument for the preferred calendar is read. Any calendar type other than
     * "gregorian" takes the Hijri path.
     */
    fun convert(gregorianDate: String?, hijriDate: String?) = if (dateStyle.calendarType() == "gregorian") {
        convertFromGregorian(gregorianDate)
    } else {
        convertFromHijri(hijriDate)
    }

    /**
     * SimpleDateFormat.parse reads only the start of the text and ignores the rest. If
     * "dd/MM/yyyy" ran first, it would accept "05/03/2024 14:30:00" and drop the time, so the
     * detailed formats are tried first.
     */
    fun convertFromGregorian(date: String?): Date? {
        var newDate: Date? = null
        if (date != null) {
            try {
                newDate = parseTimestamp24Hours(date)
            } catch (e: Exception) {
                try {
                    newDate = parseShortDateTime(date)
                } catch (e1: Exception) {
                    try {
                        newDate = fromShortSimpleGregorianDate(date)
                    } catch (e2: Exception) {
                        // Only the last failure is printed, and newDate stays null.
                        e2.printStackTrace()
                    }
                }
            }
        }
        return newDate
    }

    /**
     * "1445/09/01 14:30" fails in parseHijriDateTime at the missing third time part and is then
     * read by parseHijriDateHour. A date with no time fails both and reaches parseHijriShortDate.
     */
    fun convertFromHijri(date: String?): Date? {
        var newDate: Date? = null
        if (date != null) {
            try {
                newDate = parseHijriDateTime(date)
            } catch (e: Exception) {
                try {
                    newDate = parseHijriDateHour(date)
                } catch (e1: Exception) {
                    try {
                        newDate = parseHijriShortDate(date)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }
        }
        return newDate
    }

    fun parseHijriShortDate(shortDate: String): Date {
        val calendar = UmmalquraCalendar(dateStyle.locale)
        calendar.initializeCalendar()
        val dateParts = parseDateParts(shortDate)
        calendar.set(Calendar.YEAR, dateParts.year)
        calendar.set(Calendar.MONTH, dateParts.month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, dateParts.day)
        return calendar.time
    }

    /**
     * Reads "date HH:mm" with a 24-hour hour and sets no seconds field.
     */
    fun parseHijriDateHour(shortDateTime: String): Date {
        val splitDateTime = shortDateTime.split(" ")
        val timeParts = splitDateTime[1].split(":")
        val dateParts = parseDateParts(shortDateTime)

        val calendar = UmmalquraCalendar(dateStyle.locale)
        calendar.initializeCalendar()
        calendar.set(Calendar.YEAR, dateParts.year)
        calendar.set(Calendar.MONTH, dateParts.month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, dateParts.day)
        calendar.set(Calendar.HOUR_OF_DAY, timeParts[0].toInt())
        calendar.set(Calendar.MINUTE, timeParts[1].toInt())
        return calendar.time
    }

    /**
     * Reads only the text before the first space. A first part of exactly four characters means
     * year-first; any other length means day-first. The month is always the middle part. For
     * example, "05/09/1445" gives day 5, month 9, year 1445. Fewer than three parts, or parts that
     * are not digits, throw.
     */
    fun parseDateParts(shortDate: String): DateParts {
        val splitShortDate = shortDate
            .split(" ")[0] // Retrieve only date part
            .split("/") // Split date in its parts

        // Determine date parts depending on order of date parts
        val yearString: String
        val dayString: String
        if (splitShortDate[0].length == 4) { // First date part is a year -> [yyyy, MM, dd]
            yearString = splitShortDate[0]
            dayString = splitShortDate[2]
        } else { // First date part is a day -> [dd, MM, yyyy]
            yearString = splitShortDate[2]
            dayString = splitShortDate[0]
        }

        val day = dayString.toInt()
        val month = splitShortDate[1].toInt()
        val year = yearString.toInt()
        return DateParts(day, month, year)
    }

    /**
     * The month is kept one-based, as written in the text.
     */
    data class DateParts(val day: Int, val month: Int, val year: Int)

    fun fromHourOfDay(hourOfDay: String): Date? {
        return SimpleDateFormat(dateStyle.hourOfDayFormat(), localeForInput(hourOfDay)).parse(hourOfDay)
    }

    /**
     * Gregorian input must match the locale's short pattern, while Hijri input is accepted in
     * either order.
     */
    fun fromShortDate(shortDate: String): Date? {
        return if (dateStyle.calendarType() == "gregorian") {
            fromShortGregorianDate(shortDate)
        } else {
            parseHijriShortDate(shortDate)
        }
    }

    fun fromShortGregorianDate(shortDate: String): Date? {
        return SimpleDateFormat(dateStyle.shortDateFormat(), dateStyle.locale).parse(shortDate)
    }

    @Throws(ParseException::class)
    fun fromShortSimpleGregorianDate(shortDate: String) : Date? {
        return SimpleDateFormat(dateStyle.conversionSimpleShortDateFormat(), dateStyle.locale).parse(shortDate)
    }

    fun fromShortSimpleGregorianDateHour(shortDateHour: String) : Date? {
        return SimpleDateFormat(dateStyle.conversionSimpleShortDateHourFormat(), localeForInput(shortDateHour)).parse(shortDateHour)
    }

    /**
     * The check is case-sensitive: input with "AM" or "PM" is parsed with Locale.ENGLISH, so those
     * markers can match the "aa" field whatever the preferred locale is.
     */
    fun localeForInput(input: String) = when {
        "AM" in input || "PM" in input -> Locale.ENGLISH
        else -> dateStyle.locale
    }
}
