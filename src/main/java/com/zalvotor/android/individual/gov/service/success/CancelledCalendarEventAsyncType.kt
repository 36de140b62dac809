/*
 * Captures the full generic AsyncUseCase<CalendarEvent, Boolean> type, which a plain class literal
 * would lose to erasure.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.CalendarEvent
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class CancelledCalendarEventAsyncType : TypeReference<AsyncUseCase<CalendarEvent, Boolean>>()
