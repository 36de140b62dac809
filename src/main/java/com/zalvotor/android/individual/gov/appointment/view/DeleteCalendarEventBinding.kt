/*
 * Builds a DeleteCalendarEvent use case in a Kodein no-argument binding context, fetching its
 * CalendarDataSource dependency from the container.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.DeleteCalendarEvent
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object DeleteCalendarEventBinding : (NoArgBindingKodein<*>) -> DeleteCalendarEvent {
    override fun invoke(receiver: NoArgBindingKodein<*>): DeleteCalendarEvent {
        // The type annotation is what lets instance() infer the requested binding.
        val source: CalendarDataSource = receiver.dkodein.instance()
        return DeleteCalendarEvent(source)
    }
}
