/*
 * Creates a CreateCalendarEvent whenever the container invokes it: the untagged CalendarDataSource
 * is looked up through a dedicated type token and becomes the use case's only constructor
 * argument.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CreateCalendarEvent
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object CreateCalendarEventBinding : (NoArgBindingKodein<*>) -> CreateCalendarEvent {

    override fun invoke(receiver: NoArgBindingKodein<*>): CreateCalendarEvent {
        // With a null tag only the untagged CalendarDataSource binding matches; a missing binding
        // makes Kodein throw here.
        val calendarDataSource: CalendarDataSource =
            receiver.dkodein.Instance(TT(CreateCalendarEventBindingCalendarDataSourceType()), null)
        return CreateCalendarEvent(calendarDataSource)
    }
}
