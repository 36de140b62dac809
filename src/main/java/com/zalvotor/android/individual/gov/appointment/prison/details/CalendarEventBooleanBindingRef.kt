/*
 * Keeps the full generic type AsyncUseCase<CalendarEvent, Boolean> as a TypeReference, so Kodein
 * can tell it apart despite erasure.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.data.model.CalendarEvent
import com.zenrenex.common.usecase.AsyncUseCase

import org.kodein.di.TypeReference

internal class CalendarEventBooleanBindingRef: TypeReference<AsyncUseCase<CalendarEvent, Boolean>>()
