package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.CalendarEvent
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

/**
 * Type token for the calendar query use case, keeping its generic arguments.
 */
class CalendarEventBooleanUseCaseType :
    TypeReference<AsyncUseCase<CalendarEvent, Boolean>>()
