/*
 * Kodein type reference capturing CreateCalendarEvent so that use case can be resolved by type.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CreateCalendarEvent
import org.kodein.di.TypeReference

class CreateCalendarEventProviderType : TypeReference<CreateCalendarEvent>()
