/*
 * Kodein provider function that resolves a CalendarDataSource from the container and wraps it in a
 * DeleteCalendarEvent, building a new one on each call.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.DeleteCalendarEvent
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object DeleteCalendarEventBinding : (NoArgBindingKodein<Any>) -> DeleteCalendarEvent {
    override fun invoke(kodein: NoArgBindingKodein<Any>): DeleteCalendarEvent {
        // The declared variable type fixes the reified lookup, so a CalendarDataSource binding
        // must exist.
        val calendarDataSource: CalendarDataSource = kodein.instance()
        return DeleteCalendarEvent(calendarDataSource)
    }
}
