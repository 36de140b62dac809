/*
 * Captures AsyncUseCase<CalendarEventInput, Unit> with both generic arguments kept, which a plain
 * class literal would erase.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PrisonAppointmentSuccessCalendarEventInputBind3Type :
    TypeReference<AsyncUseCase<CalendarEventInput, Unit>>()
