/*
 * Type reference capturing DeleteCalendarEvent so it can be resolved from Kodein by type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.DeleteCalendarEvent
import org.kodein.di.TypeReference

class PrisonAppointmentSuccessDeleteCalendarEventProviderType :
    TypeReference<DeleteCalendarEvent>()
