/*
 * Kodein provider object creating a fresh QueryCalendarEvent on each call, backed by the
 * CalendarDataSource resolved through QueryCalendarSourceType with a null tag.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.QueryCalendarEvent
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object QueryCalendarEventFactory : (NoArgBindingKodein<*>) -> QueryCalendarEvent {
    override fun invoke(hostKodein: NoArgBindingKodein<*>): QueryCalendarEvent {
        return QueryCalendarEvent(hostKodein.dkodein.Instance(TT(QueryCalendarSourceType()), null))
    }
}
