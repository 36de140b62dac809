/*
 * Kodein type token for an async use case taking a CalendarEvent and producing a Boolean.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.data.model.CalendarEvent
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class CalendarEventUseCaseBindingType : TypeReference<AsyncUseCase<CalendarEvent, Boolean>>()
