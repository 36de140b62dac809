/*
 * Creates a DeleteCalendarEvent whenever the container invokes it: the untagged CalendarDataSource
 * is looked up through its own type token and becomes the sole constructor argument.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.DeleteCalendarEvent
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object DeleteCalendarEventBinding : (NoArgBindingKodein<*>) -> DeleteCalendarEvent {

    override fun invoke(receiver: NoArgBindingKodein<*>): DeleteCalendarEvent {
        // With a null tag only the untagged CalendarDataSource binding matches; a missing binding
        // makes Kodein throw here.
        val calendarDataSource: CalendarDataSource =
            receiver.dkodein.Instance(TT(DeleteCalendarEventBindingCalendarDataSourceType()), null)
        return DeleteCalendarEvent(calendarDataSource)
    }
}
