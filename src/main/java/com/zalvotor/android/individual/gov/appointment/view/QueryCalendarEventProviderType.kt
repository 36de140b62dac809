/*
 * Kodein type reference capturing QueryCalendarEvent for resolving that use case by type.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.QueryCalendarEvent
import org.kodein.di.TypeReference

class QueryCalendarEventProviderType : TypeReference<QueryCalendarEvent>()
