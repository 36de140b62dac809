/*
 * Maps each DateFormatter.Type to exactly one DateFormatter method. A null date becomes "-", and
 * formatDateOrEmpty turns that placeholder into an empty string.
 */
package com.zenrenex.data.date

import com.zenrenex.data.date.DateFormatter.Type
import com.zenrenex.data.date.DateFormatter.Type.*
import java.util.Date

/**
 * The when over Type has no else branch, so adding a new Type value requires a new branch here.
 */
fun Date?.formatDate(format: Type, dateFormatter: DateFormatter) = when {
    this == null -> "-"
    else -> when(format) {
        HOUR_OF_DAY -> dateFormatter.toHourOfDay(this)
        TIME -> dateFormatter.toTime(this)
        SHORT_DATE -> dateFormatter.toShortDate(this)
        SHORT_DATE_HOUR -> dateFormatter.toShortDateHourFormat(this)
        SHORT_DATE_TIME -> dateFormatter.toShortDateTimeFormat(this)
        LONG_DATE -> dateFormatter.toLongDateFormat(this)
        LONG_DATE_TIME -> dateFormatter.toLongDateTimeFormat(this)
        TIMESTAMP -> dateFormatter.toTimestamp(this)
        MONTH_YEAR -> dateFormatter.toMonthYear(this)
    }
}

// The form most callers write: formatDate(date, type, formatter).
@JvmName("formatDateOf")
fun formatDate(date: Date?, dateType: Type, dateFormatter: DateFormatter) = date.formatDate(dateType, dateFormatter)

/**
 * Any formatted result equal to "-" is returned as "".
 */
fun Date?.formatDateOrEmpty(format: Type, dateFormatter: DateFormatter): String {
    val formatted = formatDate(format, dateFormatter)
    return if (formatted == "-") "" else formatted
}
