/*
 * Captures CalendarDataSource as a Kodein type reference consumed by
 * UpdateQueryCalendarEventFactory.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import org.kodein.di.TypeReference

class UpdateQueryCalendarSourceType : TypeReference<CalendarDataSource>()
