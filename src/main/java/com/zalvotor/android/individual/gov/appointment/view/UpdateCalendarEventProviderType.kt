/*
 * Kodein type reference capturing UpdateCalendarEvent for resolving that use case by type.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.UpdateCalendarEvent
import org.kodein.di.TypeReference

class UpdateCalendarEventProviderType : TypeReference<UpdateCalendarEvent>()
