package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.QueryCalendarEvent
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Creates a new QueryCalendarEvent on each call, using the bound CalendarDataSource; throws if
 * none is bound.
 */
object QueryCalendarEventBinding : (NoArgBindingKodein<Any>) -> QueryCalendarEvent {
    override fun invoke(kodein: NoArgBindingKodein<Any>): QueryCalendarEvent {
        val calendarDataSource: CalendarDataSource = kodein.instance()
        return QueryCalendarEvent(calendarDataSource)
    }
}
