/*
 * Carries an old and a new calendar event, either possibly null.
 */
package com.zalvotor.android.individual.gov.appointment.calendar.usecase

import com.zalvotor.android.data.model.CalendarEvent

data class CalendarEventInput(val oldEvent: CalendarEvent?, val newEvent: CalendarEvent?)
