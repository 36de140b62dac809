/*
 * Keeps AsyncUseCase<CalendarEventInput, Unit> with both type arguments in the superclass
 * signature, so Kodein can match that exact generic type despite erasure.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zenrenex.common.usecase.AsyncUseCase

import kotlin.Unit

import org.kodein.di.TypeReference

internal class CalendarEventInputBindingRefOne: TypeReference<AsyncUseCase<CalendarEventInput, Unit>>()
