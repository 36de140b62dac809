package com.zenrenex.data

import java.util.Calendar

/**
 * Converts the string from Arabic number and separators to Latin codes.
 */
fun String.convertArabic(): String {
    val chars = toCharArray()
    val stringBuilder = StringBuilder()
    chars.forEach {
        // Character.isDigit accepts any Unicode decimal digit, and getNumericValue appends its 0-9
        // value, so "١٢٫٥" gives "12.5".
        if (Character.isDigit(it)) {
            stringBuilder.append(Character.getNumericValue(it))
        } else if (it == '٫') {
            stringBuilder.append(".")
        } else {
            stringBuilder.append(it)
        }
    }
    return stringBuilder.toString()
}

/**
 * Changes the time unit format to long
 */
fun String.changeArabicTimeUnitFormat(): String {
    // Every occurrence of each letter is replaced, not only a trailing marker, so the input must
    // hold no other such letters and must not already be in long form.
    return this.replace("ص", "صباحا")
        .replace("م", "مساء")
}

/**
 * Changes the time unit format to shorten.
 */
fun String.changeArabicTimeUnitToShortFormat(): String {
    return this.replace("صباحا", "ص")
        .replace("مساء", "م")
}

/**
 * Converts Arabic decimal separator with Latin decimal separator.
 */
fun String.arabicDecimalSeparatorToLatin(): String {
    return this.replace("٫", ".")
}

/**
 * Converts Arabic thousand separator with Latin thousand separator.
 */
fun String.arabicThousandSeparatorToLatin(): String {
    return this.replace("٬", ",")
}

/**
 *  Converts Arabic number with Latin number.
 */
fun String.arabicNumberToLatin(): String {
    // Only Arabic-Indic digits are mapped; separators are left as they are.
    var updatedString = this.replace("٠", "0")
    updatedString = updatedString.replace("١", "1")
    updatedString = updatedString.replace("٢", "2")
    updatedString = updatedString.replace("٣", "3")
    updatedString = updatedString.replace("٤", "4")
    updatedString = updatedString.replace("٥", "5")
    updatedString = updatedString.replace("٦", "6")
    updatedString = updatedString.replace("٧", "7")
    updatedString = updatedString.replace("٨", "8")
    updatedString = updatedString.replace("٩", "9")
    return updatedString
}

/**
 * Resets the time of day to midnight.
 */
fun Calendar.initializeCalendar() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}
