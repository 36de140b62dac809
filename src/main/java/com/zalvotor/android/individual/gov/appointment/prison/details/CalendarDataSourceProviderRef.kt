/*
 * Wraps CalendarDataSource in a TypeReference, giving Kodein a runtime type token for providing or
 * retrieving it.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource

import org.kodein.di.TypeReference

internal class CalendarDataSourceProviderRef: TypeReference<CalendarDataSource>()
