/*
 * These column orders fix the cursor indexes that CalendarDataSource reads: index 0 is the id,
 * followed by the primary flag and access level, or the description.
 */
package com.zalvotor.android.individual.gov.appointment.calendar

import android.provider.CalendarContract

val CALENDAR_PROJECTION: Array<String> = arrayOf(
        CalendarContract.Calendars._ID,
        CalendarContract.Calendars.IS_PRIMARY,
        CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL
)
val EVENT_PROJECTION: Array<String> = arrayOf(
        CalendarContract.Events._ID,
        CalendarContract.Events.DESCRIPTION
)
