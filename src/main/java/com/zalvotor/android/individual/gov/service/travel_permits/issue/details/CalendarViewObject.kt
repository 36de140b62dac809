/*
 * Holds one date picker's state: the selected date in both calendars, the chosen calendar label
 * and the earliest selectable date.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.details

import com.zenrenex.common.view_object.TimeViewObject
import java.util.Date

data class CalendarViewObject(
        val time: TimeViewObject,
        val calendarType: Int,
        val isGregorian: Boolean,
        val minDate: Date?
)
