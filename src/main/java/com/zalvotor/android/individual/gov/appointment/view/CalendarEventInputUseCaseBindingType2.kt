/*
 * Kodein type token for AsyncUseCase<CalendarEventInput, Unit>, the same generic type as
 * CalendarEventInputUseCaseBindingType1 and 3.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class CalendarEventInputUseCaseBindingType2 : TypeReference<AsyncUseCase<CalendarEventInput, Unit>>()
