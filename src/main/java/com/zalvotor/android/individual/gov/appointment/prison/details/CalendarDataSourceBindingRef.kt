/*
 * Carries CalendarDataSource as a TypeReference so a Kodein binding or lookup can name that exact
 * type.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource

import org.kodein.di.TypeReference

internal class CalendarDataSourceBindingRef: TypeReference<CalendarDataSource>()
