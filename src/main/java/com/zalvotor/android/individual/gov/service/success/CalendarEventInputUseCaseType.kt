/*
 * Kodein type token that keeps the full AsyncUseCase<CalendarEventInput, Unit> type, which JVM
 * erasure would otherwise drop at runtime.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zenrenex.common.usecase.AsyncUseCase
import kotlin.Unit
import org.kodein.di.TypeReference

class CalendarEventInputUseCaseType :
    TypeReference<AsyncUseCase<CalendarEventInput, Unit>>()
