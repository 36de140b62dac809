/*
 * Captures AsyncUseCase<CalendarEventInput, Unit> as a TypeReference; the subclass keeps its
 * generic arguments so Kodein can resolve that exact type.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zenrenex.common.usecase.AsyncUseCase

import kotlin.Unit

import org.kodein.di.TypeReference

internal class CalendarEventInputBindingRefThree: TypeReference<AsyncUseCase<CalendarEventInput, Unit>>()
