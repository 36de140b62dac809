/*
 * Supplies a Kodein provider block that builds QueryCalendarEvent from the container's
 * CalendarDataSource binding.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.QueryCalendarEvent
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

class QueryCalendarEventBinding constructor() : (NoArgBindingKodein<*>) -> QueryCalendarEvent {
    override fun invoke(receiver: NoArgBindingKodein<*>): QueryCalendarEvent {
        // The anonymous TypeReference subclass keeps the generic type at runtime. The null tag
        // selects the binding that was registered without a tag.
        return QueryCalendarEvent(receiver.dkodein.Instance(TT(object : TypeReference<CalendarDataSource>() {}), null))
    }

}
