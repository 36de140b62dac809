package com.zenrenex.data.date

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.zenrenex.data.arabicNumberToLatin
import com.zenrenex.data.changeArabicTimeUnitFormat
import hijri.calendar.text.symbols.HijriMonthNames
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates are formatted according to the user preferences (e.g. preferred locale and calendar)
 * as presented by [DateStyle].
 *
 * Output dates are RTL or LTR depending on the preferred locale.
 * - Usually, RTL is used when locale is "ar" and LTR is used otherwise.
 *
 * Localised numbers (e.g. Arabic numbers) are changed to Latin numbers (i.e. [Locale.ENGLISH]).
 *
 * There is a {RIGHT_TO_LEFT_MARK_UNICODE} prepended in RTL mode to make jumping from one RTL
 * sentence to the other.
 */
class DateFormatter(private val dateStyle: DateStyle) {

    /**
     * For "hijri" the month names and the calendar are swapped for Umm al-Qura ones, so the
     * pattern fields come out as Hijri. Any other value formats as Gregorian.
     */
    fun createFormat(format: String, date: Date): SimpleDateFormat {
        val formatter = SimpleDateFormat(format, dateStyle.locale)
        if (dateStyle.calendarType() == "hijri") {
            formatter.dateFormatSymbols = createMonthSymbols()
            formatter.calendar = UmmalquraCalendar().apply { time = date }
        }
        return formatter
    }

    fun createMonthSymbols(): DateFormatSymbols {
        val months = HijriMonthNames(dateStyle.locale)
        val monthSymbols = DateFormatSymbols(dateStyle.locale)
        monthSymbols.months = months.longNames()
        monthSymbols.shortMonths = months.shortNames()
        return monthSymbols
    }

    /**
     * RTL mode is used for Arabic dates to disentangle between Arabic and Latin text.
     * For example, a Latin time like 9, 10 or 11 can be placed in the same sentence as an
     * Arabic word and generate the confusing sentence "Arabic 10 Arabic".
     */
    fun getDirectionMark() = if (dateStyle.locale == Locale.ENGLISH) {
        ""
    } else {
        RIGHT_TO_LEFT_MARK_UNICODE
    }

    /**
     * Digits produced by the locale are converted to Latin, as in most methods here.
     */
    fun toHourOfDay(date: Date) = createFormat(dateStyle.hourOfDayFormat(), date).format(date).arabicNumberToLatin()

    /**
     * Always Gregorian, whatever the calendar preference.
     */
    fun toLocalisedGregorianShortDate(date: Date) = SimpleDateFormat(dateStyle.shortDateFormat(), dateStyle.locale).format(date).arabicNumberToLatin()

    /**
     * Always Hijri, whatever the calendar preference.
     */
    fun toLocalisedHijriShortDate(date: Date): String {
        val simpleDateFormat = SimpleDateFormat(dateStyle.shortDateFormat(), dateStyle.locale)
        simpleDateFormat.dateFormatSymbols = createMonthSymbols()
        simpleDateFormat.calendar = UmmalquraCalendar().apply {timeInMillis = date.time }
        return simpleDateFormat.format(date).arabicNumberToLatin()
    }

    fun toLongDateFormat(date: Date): String {
        return createFormat(dateStyle.longDateFormat(), date).format(date).arabicNumberToLatin()
    }

    fun toLongDateTimeFormat(date: Date): String {
        return createFormat(dateStyle.longDateTimeFormat(), date).format(date).arabicNumberToLatin()
    }

    fun toMonthYear(date: Date) = createFormat(dateStyle.monthYearFormat(), date).format(date)

    fun toShortDate(date: Date) = createFormat(dateStyle.shortDateFormat(), date).format(date).arabicNumberToLatin()

    fun toShortDateHourFormat(date: Date): String {
        return createFormat(dateStyle.shortDateHourFormat(), date).format(date).arabicNumberToLatin()
    }

    fun toShortDateTimeFormat(date: Date): String {
        return createFormat(dateStyle.shortDateTimeFormat(), date).format(date).arabicNumberToLatin()
    }

    /**
     * Same "dd/MM/yyyy" pattern that fromShortSimpleGregorianDate parses, so the output can be
     * read back.
     */
    fun toShortGregorianDate(date: Date): String {
        return SimpleDateFormat(dateStyle.conversionSimpleShortDateFormat(), dateStyle.locale).format(date).arabicNumberToLatin()
    }

    /**
     * Year-first "yyyy/MM/dd" output, which parseDateParts recognises by its four-character first
     * part.
     */
    fun toShortHijriDate(date: Date): String {
        val simpleDateFormat = SimpleDateFormat(dateStyle.conversionMirroredShortDateFormat(), dateStyle.locale)
        simpleDateFormat.dateFormatSymbols = createMonthSymbols()
        simpleDateFormat.calendar = UmmalquraCalendar().apply {timeInMillis = date.time }
        return simpleDateFormat.format(date).arabicNumberToLatin()
    }

    /**
     * The mark is prepended for every locale other than exactly Locale.ENGLISH, including English
     * locales that carry a country.
     */
    fun toTime(date: Date) = "${getDirectionMark()}${createFormat(dateStyle.timeFormat(), date)
        .format(date).arabicNumberToLatin().changeArabicTimeUnitFormat()}"

    fun toTimestamp(date: Date) = "${getDirectionMark()}${createFormat(dateStyle.timestampFormat(), date).format(date).arabicNumberToLatin()}"

    enum class Type {
        HOUR_OF_DAY, TIME, SHORT_DATE, SHORT_DATE_HOUR, SHORT_DATE_TIME, LONG_DATE, LONG_DATE_TIME, TIMESTAMP, MONTH_YEAR
    }
}
