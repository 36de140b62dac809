/*
 * Captures CalendarDataSource as a Kodein type token through TypeReference's generic superclass.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import org.kodein.di.TypeReference

class CalendarDataSourceType : TypeReference<CalendarDataSource>()
