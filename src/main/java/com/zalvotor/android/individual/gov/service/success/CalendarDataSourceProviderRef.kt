/*
 * Type token for CalendarDataSource, the same type that CalendarDataSourceBindRef names.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import org.kodein.di.TypeReference

class CalendarDataSourceProviderRef : TypeReference<CalendarDataSource>()
