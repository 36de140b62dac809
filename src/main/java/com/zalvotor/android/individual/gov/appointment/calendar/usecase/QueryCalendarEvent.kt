/*
 * Reports whether the data source holds a calendar event matching the given event's id, start and
 * end millis, as a successful Boolean outcome.
 */
package com.zalvotor.android.individual.gov.appointment.calendar.usecase

import com.zalvotor.android.data.model.CalendarEvent
import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class QueryCalendarEvent(private val dataSource: CalendarDataSource) :
    AsyncUseCase<CalendarEvent?, Boolean>() {

    override suspend fun run(input: CalendarEvent?): Outcome<Boolean> {
        return if (input != null) {
            val event = dataSource.queryCalendarEvent(input.id, input.startMillis, input.endMillis)
            Outcome.success(event != null)
        } else {
            // A null input is not treated as an error; it simply counts as not found.
            Outcome.success(false)
        }
    }
}
