/*
 * Keeps both type arguments of AsyncUseCase<CalendarEventInput, Unit>, so this use case stays
 * distinct from other AsyncUseCase bindings.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zenrenex.common.usecase.AsyncUseCase
import kotlin.Unit
import org.kodein.di.TypeReference

class Binding10Type7 : TypeReference<AsyncUseCase<CalendarEventInput, Unit>>()
