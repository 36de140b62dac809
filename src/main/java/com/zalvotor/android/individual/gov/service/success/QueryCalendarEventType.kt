/*
 * Captures QueryCalendarEvent as a Kodein type reference for resolving the query use case.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.QueryCalendarEvent
import org.kodein.di.TypeReference

class QueryCalendarEventType : TypeReference<QueryCalendarEvent>()
