/*
 * Captures UpdateCalendarEvent as a Kodein type reference for resolving the update use case.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.UpdateCalendarEvent
import org.kodein.di.TypeReference

class UpdateCalendarEventType : TypeReference<UpdateCalendarEvent>()
