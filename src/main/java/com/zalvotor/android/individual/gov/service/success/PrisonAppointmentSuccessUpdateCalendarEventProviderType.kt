/*
 * Type reference capturing UpdateCalendarEvent so it can be resolved from Kodein by type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.UpdateCalendarEvent
import org.kodein.di.TypeReference

class PrisonAppointmentSuccessUpdateCalendarEventProviderType :
    TypeReference<UpdateCalendarEvent>()
