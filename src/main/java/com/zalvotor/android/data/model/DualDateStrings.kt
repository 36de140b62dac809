/*
 * Holds hijri and gregorian date strings and returns the one for the user's calendar type,
 * reversing its slash-separated parts depending on whether the locale is English.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.AppPreferences
import kotlinx.android.parcel.Parcelize
import java.util.Locale

@Parcelize
data class DualDateStrings(
        val hijri: String? = null,
        val gregorian: String? = null
) : Parcelable {

    private fun gregorianValue(appPreferences: AppPreferences): String? =
            if (appPreferences.locale == Locale.ENGLISH) gregorian else swapYear(gregorian)

    /**
     * Hijri is the opposite of gregorian: reversed under English, unchanged otherwise.
     */
    private fun hijriValue(appPreferences: AppPreferences): String? =
            if (appPreferences.locale == Locale.ENGLISH) swapYear(hijri) else hijri

    // Reverses the order of the slash-separated date parts.
    private fun swapYear(date: String?): String? = date?.let {
        // Uses only the first three parts, e.g. "01/09/2023" becomes "2023/09/01".
        val d = it.split("/")
        "${d[2]}/${d[1]}/${d[0]}"
    }

    fun value(appPreferences: AppPreferences): String? =
            if (appPreferences.calendarType == "hijri") hijriValue(appPreferences)
                    ?: gregorianValue(appPreferences)
            else
                gregorianValue(appPreferences) ?: hijriValue(appPreferences)
}
