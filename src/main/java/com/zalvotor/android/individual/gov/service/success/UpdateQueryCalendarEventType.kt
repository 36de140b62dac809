/*
 * Captures QueryCalendarEvent as a Kodein type reference, the same type as QueryCalendarEventType.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.QueryCalendarEvent
import org.kodein.di.TypeReference

class UpdateQueryCalendarEventType : TypeReference<QueryCalendarEvent>()
