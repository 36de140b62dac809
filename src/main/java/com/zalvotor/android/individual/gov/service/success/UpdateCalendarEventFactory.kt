/*
 * Kodein provider object that assembles an UpdateCalendarEvent from two freshly built use cases: a
 * CreateCalendarEvent over the source resolved through CreateCalendarSourceType, and a
 * DeleteCalendarEvent over the source resolved through UpdateDeleteCalendarSourceType.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CreateCalendarEvent
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.DeleteCalendarEvent
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.UpdateCalendarEvent
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object UpdateCalendarEventFactory : (NoArgBindingKodein<*>) -> UpdateCalendarEvent {
    override fun invoke(hostKodein: NoArgBindingKodein<*>): UpdateCalendarEvent {
        // Every call builds new create and delete instances, so none are shared with the output of
        // DeleteCalendarEventFactory.
        return UpdateCalendarEvent(
            CreateCalendarEvent(
                hostKodein.dkodein.Instance(TT(CreateCalendarSourceType()), null)
            ),
            DeleteCalendarEvent(
                hostKodein.dkodein.Instance(TT(UpdateDeleteCalendarSourceType()), null)
            )
        )
    }
}
