/*
 * Type token naming CalendarDataSource, through which CreateCalendarEventBinding resolves its data
 * source.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import org.kodein.di.TypeReference

class CreateCalendarEventBindingCalendarDataSourceType : TypeReference<CalendarDataSource>()
