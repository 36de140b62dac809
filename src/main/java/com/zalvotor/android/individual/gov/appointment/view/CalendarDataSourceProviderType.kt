/*
 * Kodein type reference for CalendarDataSource, matching the type captured by
 * CalendarDataSourceBindingType.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import org.kodein.di.TypeReference

class CalendarDataSourceProviderType : TypeReference<CalendarDataSource>()
