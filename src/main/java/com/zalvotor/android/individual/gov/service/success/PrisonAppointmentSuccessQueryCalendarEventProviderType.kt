/*
 * Type reference capturing QueryCalendarEvent so it can be resolved from Kodein by type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.QueryCalendarEvent
import org.kodein.di.TypeReference

class PrisonAppointmentSuccessQueryCalendarEventProviderType :
    TypeReference<QueryCalendarEvent>()
