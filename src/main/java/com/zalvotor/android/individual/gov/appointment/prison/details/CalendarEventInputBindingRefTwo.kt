/*
 * Records AsyncUseCase<CalendarEventInput, Unit> in a TypeReference subclass, whose generic
 * superclass keeps the arguments a plain class literal would erase for Kodein.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zenrenex.common.usecase.AsyncUseCase

import kotlin.Unit

import org.kodein.di.TypeReference

internal class CalendarEventInputBindingRefTwo: TypeReference<AsyncUseCase<CalendarEventInput, Unit>>()
