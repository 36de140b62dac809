/*
 * Callback that the calendar command uses to request missing calendar permissions.
 */
package com.zalvotor.android.individual.gov.appointment.calendar

interface CalendarGatekeeper {
    fun requestCalendarPermission()
}
