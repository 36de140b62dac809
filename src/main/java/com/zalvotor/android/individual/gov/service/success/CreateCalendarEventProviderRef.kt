/*
 * Type token that lets Kodein register or fetch CreateCalendarEvent, the use case that
 * CreateCalendarEventBinding builds.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CreateCalendarEvent
import org.kodein.di.TypeReference

class CreateCalendarEventProviderRef : TypeReference<CreateCalendarEvent>()
