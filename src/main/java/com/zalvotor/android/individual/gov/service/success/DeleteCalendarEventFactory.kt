/*
 * Kodein provider object that builds a new DeleteCalendarEvent on every call, resolving its
 * CalendarDataSource through DeleteCalendarSourceType with a null tag.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.DeleteCalendarEvent
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object DeleteCalendarEventFactory : (NoArgBindingKodein<Any>) -> DeleteCalendarEvent {
    override fun invoke(hostKodein: NoArgBindingKodein<Any>): DeleteCalendarEvent {
        return DeleteCalendarEvent(
            hostKodein.dkodein.Instance(TT(DeleteCalendarSourceType()), null)
        )
    }
}
