/*
 * Kodein binding function that builds a QueryCalendarEvent from the container's untagged
 * CalendarDataSource. It works like CreateCalendarEventBinding, so both calendar use cases are
 * built the same way.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.QueryCalendarEvent
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object QueryCalendarEventBinding : (NoArgBindingKodein<*>) -> QueryCalendarEvent {
     override fun invoke(receiver: NoArgBindingKodein<*>): QueryCalendarEvent {
     // A new QueryCalendarEvent is returned on every invocation, so any sharing has to come from
     // how the binding is declared.
     return QueryCalendarEvent(
      receiver.dkodein.Instance(TT(object : TypeReference<CalendarDataSource>() {}), null)
     )
     }
}
