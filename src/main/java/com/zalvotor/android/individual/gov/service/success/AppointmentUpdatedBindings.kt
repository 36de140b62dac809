/*
 * Registers the calendar event update and query use cases in a Kodein builder when invoked as a
 * function, so it must run while that builder is still accepting bindings.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.QueryCalendarEvent
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.UpdateCalendarEvent
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

class AppointmentUpdatedBindings(private val kodeinBuilder: Kodein.Builder) :
    () -> Unit {

    override fun invoke() {
        with(kodeinBuilder) {
            // A provider binding calls its factory on every retrieval, so each lookup receives a
            // new use case instance rather than a shared one.
            bind<UpdateCalendarEvent>() with provider(UpdateCalendarEventFactory)
            bind<QueryCalendarEvent>() with provider(QueryCalendarEventFactory)
        }
    }

}
