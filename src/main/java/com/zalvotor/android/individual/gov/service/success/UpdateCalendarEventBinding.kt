/*
 * Kodein provider function that assembles an UpdateCalendarEvent from a new CreateCalendarEvent
 * and a new DeleteCalendarEvent, each wrapping a dependency resolved from the container.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CreateCalendarEvent
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.DeleteCalendarEvent
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.UpdateCalendarEvent
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object UpdateCalendarEventBinding : (NoArgBindingKodein<Any>) -> UpdateCalendarEvent {
    override fun invoke(kodein: NoArgBindingKodein<Any>): UpdateCalendarEvent {
        // The lookup type is inferred from CreateCalendarEvent's constructor parameter, so it
        // changes if that parameter does.
        val createCalendarEvent: CreateCalendarEvent = CreateCalendarEvent(
            kodein.instance()
        )
        // This is built directly here rather than through DeleteCalendarEventBinding, so each call
        // gets its own instance.
        val deleteCalendarEvent: DeleteCalendarEvent =
            DeleteCalendarEvent(kodein.instance())
        return UpdateCalendarEvent(createCalendarEvent, deleteCalendarEvent)
    }
}
