/*
 * Builds an UpdateCalendarEvent from two asynchronous CalendarEventInput use cases. Each is
 * fetched from Kodein under a tag given at construction, so the tags alone decide which bindings
 * are combined.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.UpdateCalendarEvent
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

class UpdateCalendarEventBinding(
    private val firstTag: String,
    private val secondTag: String
) : (NoArgBindingKodein<*>) -> UpdateCalendarEvent {
    override fun invoke(receiver: NoArgBindingKodein<*>): UpdateCalendarEvent {
        // Each tagged binding must yield an AsyncUseCase from CalendarEventInput to Unit.
        val firstUseCase: AsyncUseCase<CalendarEventInput, Unit> = receiver.dkodein.instance(tag = firstTag)
        val secondUseCase: AsyncUseCase<CalendarEventInput, Unit> = receiver.dkodein.instance(tag = secondTag)
        // Argument order follows the tags, with the firstTag instance passed first.
        return UpdateCalendarEvent(firstUseCase, secondUseCase)
    }
}
