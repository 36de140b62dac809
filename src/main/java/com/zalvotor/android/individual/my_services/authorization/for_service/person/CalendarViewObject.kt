/*
 * Immutable holder bundling a time value with a calendar type code, a Gregorian flag and a locale.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.person

import com.zenrenex.common.view_object.TimeViewObject

import java.util.Locale

data class CalendarViewObject(val time: TimeViewObject, val calendarType: Int, val isGregorian: Boolean, val locale: Locale)
