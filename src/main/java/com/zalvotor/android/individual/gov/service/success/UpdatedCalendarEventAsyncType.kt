/*
 * Captures AsyncUseCase<CalendarEvent, Boolean> with both type arguments as a Kodein type
 * reference.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.CalendarEvent
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class UpdatedCalendarEventAsyncType : TypeReference<AsyncUseCase<CalendarEvent, Boolean>>()
