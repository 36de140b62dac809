/*
 * Captures AsyncUseCase from CalendarEventInput to Unit as a Kodein type reference, keeping the
 * generic arguments that erasure would drop.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class UpdatedCalendarEventInputAsyncType : TypeReference<AsyncUseCase<CalendarEventInput, Unit>>()
