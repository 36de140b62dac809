/*
 * Captures AsyncUseCase<CalendarEventInput, Unit> as a Kodein type token; the type arguments
 * survive erasure through subclassing.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class CalendarEventInputUseCaseBindingType1 : TypeReference<AsyncUseCase<CalendarEventInput, Unit>>()
