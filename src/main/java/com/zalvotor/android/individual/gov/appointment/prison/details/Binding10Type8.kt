/*
 * Kodein type token for AsyncUseCase<CalendarEvent, Boolean>, retaining generic arguments
 * otherwise erased at runtime.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.data.model.CalendarEvent
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class Binding10Type8 : TypeReference<AsyncUseCase<CalendarEvent, Boolean>>()
