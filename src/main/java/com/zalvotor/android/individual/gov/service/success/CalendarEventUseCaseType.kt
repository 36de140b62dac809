/*
 * Captures AsyncUseCase<CalendarEventInput, Unit> as a Kodein type token; the subclass keeps both
 * generic arguments that erasure would otherwise drop.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class CalendarEventUseCaseType : TypeReference<AsyncUseCase<CalendarEventInput, Unit>>()
