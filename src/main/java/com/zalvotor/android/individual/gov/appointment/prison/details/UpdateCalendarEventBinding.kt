/*
 * Builds a Kodein provider that assembles UpdateCalendarEvent from two
 * AsyncUseCase<CalendarEventInput, Unit> bindings, picked by the tags given at construction.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.UpdateCalendarEvent
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

class UpdateCalendarEventBinding(private val oldTag: String, private val newTag: String) : (NoArgBindingKodein<*>) -> UpdateCalendarEvent {
    override fun invoke(receiver: NoArgBindingKodein<*>): UpdateCalendarEvent {
        // Both lookups ask for the same type and differ only by tag, so equal tags resolve the
        // same binding for both. The order matters because UpdateCalendarEvent receives the old
        // use case first and the new one second.
        val oldUseCase = receiver.dkodein.Instance(TT(object : TypeReference<AsyncUseCase<CalendarEventInput, Unit>>() {}), oldTag)
        val newUseCase = receiver.dkodein.Instance(TT(object : TypeReference<AsyncUseCase<CalendarEventInput, Unit>>() {}), newTag)

        return UpdateCalendarEvent(oldUseCase, newUseCase)
    }
}
