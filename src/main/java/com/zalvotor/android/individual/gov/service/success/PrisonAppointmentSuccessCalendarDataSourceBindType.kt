/*
 * Captures CalendarDataSource; the ProviderType reference beside it captures the same type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import org.kodein.di.TypeReference

class PrisonAppointmentSuccessCalendarDataSourceBindType : TypeReference<CalendarDataSource>()
