/*
 * Builds a CreateCalendarEvent use case inside a Kodein no-argument binding context, resolving the
 * CalendarDataSource it wraps from the container.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CreateCalendarEvent
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object CreateCalendarEventBinding : (NoArgBindingKodein<*>) -> CreateCalendarEvent {
    override fun invoke(receiver: NoArgBindingKodein<*>): CreateCalendarEvent {
        // The declared type tells the generic instance() which binding to look up.
        val source: CalendarDataSource = receiver.dkodein.instance()
        return CreateCalendarEvent(source)
    }
}
