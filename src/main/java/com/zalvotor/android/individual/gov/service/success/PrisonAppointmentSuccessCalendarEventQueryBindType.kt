/*
 * Captures AsyncUseCase<CalendarEvent, Boolean>, keeping both type arguments for a Kodein lookup
 * by full type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.CalendarEvent
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PrisonAppointmentSuccessCalendarEventQueryBindType :
    TypeReference<AsyncUseCase<CalendarEvent, Boolean>>()
