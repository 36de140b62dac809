/*
 * Captures DeleteCalendarEvent as a Kodein type reference for resolving the delete use case.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.DeleteCalendarEvent
import org.kodein.di.TypeReference

class DeleteCalendarEventType : TypeReference<DeleteCalendarEvent>()
