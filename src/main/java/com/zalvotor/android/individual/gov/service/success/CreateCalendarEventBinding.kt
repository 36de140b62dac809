/*
 * Builds a CreateCalendarEvent for a Kodein binding from the CalendarDataSource resolved through
 * the receiver's container. The object keeps no state, so one instance can serve as the binding
 * function.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CreateCalendarEvent
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object CreateCalendarEventBinding : (NoArgBindingKodein<*>) -> CreateCalendarEvent {
     override fun invoke(receiver: NoArgBindingKodein<*>): CreateCalendarEvent {
          // The null tag picks the untagged CalendarDataSource binding, and each call returns a
          // new use case.
          return CreateCalendarEvent(
            receiver.dkodein.Instance(TT(object : TypeReference<CalendarDataSource>() {}), null)
          )
     }
}
