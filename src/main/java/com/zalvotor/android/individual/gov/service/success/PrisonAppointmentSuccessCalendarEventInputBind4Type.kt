/*
 * Captures the same AsyncUseCase<CalendarEventInput, Unit> type as the Bind3 reference, so TT
 * gives both one key.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PrisonAppointmentSuccessCalendarEventInputBind4Type :
    TypeReference<AsyncUseCase<CalendarEventInput, Unit>>()
