/*
 * Robolectric tests of DateConverter and DateFormatter under a DateStyle that reads calendar type
 * and language from preferences. style() writes the calendar type into a preferences file kept for
 * each type and language pair, then builds the style. fields() splits a Date into year, one-based
 * month, day, hour, minute and second in the default time zone. The converter is given Gregorian
 * and Hijri text together and reads only the text of the chosen calendar, filling missing seconds
 * or time with zero.
 */
package com.zenrenex.data.date

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zenrenex.data.ARABIC
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.ENGLISH
import com.zenrenex.data.GREGORIAN
import com.zenrenex.data.HIJRI
import com.zenrenex.data.KEY_CALENDAR_TYPE
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rule: server dates are read in the user's calendar (Umm al-Qura Hijri or Gregorian) and shown in it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HijriGregorianDateTest {

    private fun style(calendarType: String, language: String = ENGLISH): DateStyle {
        // One preferences file per type and language pair, so one style's setting cannot leak into
        // another. commit() writes at once, before DateStyle reads it.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("dates-$calendarType-$language", 0)
        prefs.edit().putString(KEY_CALENDAR_TYPE, calendarType).commit()
        return DateStyle(AppPreferences(prefs, language))
    }

    /**
     * Calendar months are zero based, so one is added; a null date fails here through !!.
     */
    private fun fields(date: Date?): List<Int> = Calendar.getInstance().apply { time = date!! }.let {
        listOf(it[Calendar.YEAR], it[Calendar.MONTH] + 1, it[Calendar.DAY_OF_MONTH], it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE], it[Calendar.SECOND])
    }

    @Test
    fun hijriTextIsReadAsItsGregorianDayWithTimeFallbacks() {
        val converter = DateConverter(style(HIJRI))
        // 1 Ramadan 1445 (Umm al-Qura) was Monday 11 March 2024; this calendar type ignores the Gregorian text.
        assertEquals(listOf(2024, 3, 11, 14, 30, 15), fields(converter.convert("01/01/2000 1:00:00", "1445/09/01 14:30:15")))
        // Day-first Hijri text without seconds is also read, with seconds set to 0.
        assertEquals(listOf(2024, 3, 11, 14, 30, 0), fields(converter.convert(null, "01/09/1445 14:30")))
        // A date alone gives midnight.
        assertEquals(listOf(2024, 3, 11, 0, 0, 0), fields(converter.convert(null, "1445/09/01")))
        // With no Hijri text the result is null, even though Gregorian text is given.
        assertNull(converter.convert("11/03/2024", null))
    }

    @Test
    fun gregorianTextIsReadWithTimeFallbacks() {
        val converter = DateConverter(style(GREGORIAN))
        // Under the Gregorian type the Hijri text is ignored.
        assertEquals(listOf(2024, 3, 5, 14, 30, 15), fields(converter.convert("05/03/2024 14:30:15", "1445/08/24")))
        // A 12-hour time with PM is read, so 2:30 PM becomes hour 14.
        assertEquals(listOf(2024, 3, 5, 14, 30, 0), fields(converter.convert("05/03/2024 2:30 PM", null)))
        assertEquals(listOf(2024, 3, 5, 0, 0, 0), fields(converter.convert("05/03/2024", null)))
        // A dash-separated year-first date is not accepted, and the valid Hijri text does not
        // rescue it.
        assertNull(converter.convert("2024-03-05", "1445/08/24"))
    }

    @Test
    fun shortDateFollowsCalendarTypeAndLanguage() {
        val day = GregorianCalendar(2024, Calendar.MARCH, 11).time
        assertEquals("11/03/2024", DateFormatter(style(GREGORIAN)).toShortDate(day))
        // Arabic puts the year first; English puts the day first.
        assertEquals("2024/03/11", DateFormatter(style(GREGORIAN, ARABIC)).toShortDate(day))
        assertEquals("01/09/1445", DateFormatter(style(HIJRI)).toShortDate(day))
        // Arabic digits come out Latin.
        assertEquals("1445/09/01", DateFormatter(style(HIJRI, ARABIC)).toShortDate(day))
        // Forced Gregorian output stays day first here, whatever the calendar type, even for
        // Arabic.
        assertEquals("11/03/2024", DateFormatter(style(HIJRI, ARABIC)).toShortGregorianDate(day))
        val noDate: Date? = null
        // A null date formats as a dash.
        assertEquals("-", noDate.formatDate(DateFormatter.Type.SHORT_DATE, DateFormatter(style(GREGORIAN))))
    }
}
