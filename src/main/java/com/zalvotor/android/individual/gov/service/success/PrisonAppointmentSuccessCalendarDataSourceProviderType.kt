/*
 * Captures CalendarDataSource as well, so it resolves under the same type key as the BindType.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import org.kodein.di.TypeReference

class PrisonAppointmentSuccessCalendarDataSourceProviderType : TypeReference<CalendarDataSource>()
