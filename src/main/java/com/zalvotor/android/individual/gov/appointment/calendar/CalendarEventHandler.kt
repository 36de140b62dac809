/*
 * Callback that the calendar command runs once calendar permissions are granted.
 */
package com.zalvotor.android.individual.gov.appointment.calendar

interface CalendarEventHandler {
    fun handleCalendarEvent()
}
