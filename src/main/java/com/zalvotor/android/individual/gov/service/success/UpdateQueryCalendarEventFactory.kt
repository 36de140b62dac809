/*
 * Kodein provider object returning a new QueryCalendarEvent on each call, built like
 * QueryCalendarEventFactory but resolving its source through UpdateQueryCalendarSourceType.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.QueryCalendarEvent
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object UpdateQueryCalendarEventFactory : (NoArgBindingKodein<Any>) -> QueryCalendarEvent {
    override fun invoke(hostKodein: NoArgBindingKodein<Any>): QueryCalendarEvent {
        return QueryCalendarEvent(
            hostKodein.dkodein.Instance(TT(UpdateQueryCalendarSourceType()), null)
        )
    }
}
