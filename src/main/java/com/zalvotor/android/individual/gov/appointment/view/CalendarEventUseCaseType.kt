/*
 * Captures the full type AsyncUseCase<CalendarEventInput, Unit>, including arguments a class
 * literal would erase, for Kodein lookups.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class CalendarEventUseCaseType : TypeReference<AsyncUseCase<CalendarEventInput, Unit>>()
