/*
 * Kodein type reference capturing DeleteCalendarEvent for type-based lookups in the dependency
 * container.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.DeleteCalendarEvent
import org.kodein.di.TypeReference

class DeleteCalendarEventProviderType : TypeReference<DeleteCalendarEvent>()
