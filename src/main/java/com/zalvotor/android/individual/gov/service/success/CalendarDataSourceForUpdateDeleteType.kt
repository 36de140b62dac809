/*
 * Kodein type token for CalendarDataSource, with the same generic argument as the other calendar
 * tokens.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import org.kodein.di.TypeReference

class CalendarDataSourceForUpdateDeleteType : TypeReference<CalendarDataSource>()
