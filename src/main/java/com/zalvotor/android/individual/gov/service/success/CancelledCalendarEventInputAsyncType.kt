/*
 * Captures AsyncUseCase taking CalendarEventInput and returning Unit, keeping both type arguments
 * that erasure would otherwise drop.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class CancelledCalendarEventInputAsyncType : TypeReference<AsyncUseCase<CalendarEventInput, Unit>>()
