/*
 * Captures AsyncUseCase<CalendarEvent, Boolean> as a Kodein type token, keeping both generic
 * arguments despite erasure.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.CalendarEvent
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class CalendarEventBooleanUseCaseType : TypeReference<AsyncUseCase<CalendarEvent, Boolean>>()
