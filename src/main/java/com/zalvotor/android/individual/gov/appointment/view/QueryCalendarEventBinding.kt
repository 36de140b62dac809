/*
 * Builds a QueryCalendarEvent use case inside a Kodein no-argument binding context by resolving
 * its CalendarDataSource from the container.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.QueryCalendarEvent
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object QueryCalendarEventBinding : (NoArgBindingKodein<*>) -> QueryCalendarEvent {
    override fun invoke(receiver: NoArgBindingKodein<*>): QueryCalendarEvent {
        // The declared type lets the generic instance() pick the binding.
        val source: CalendarDataSource = receiver.dkodein.instance()
        return QueryCalendarEvent(source)
    }
}
