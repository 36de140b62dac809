/*
 * Inserts the input's new calendar event through the data source and returns that call's outcome,
 * or an error outcome with an empty ErrorMessage when no new event is given.
 */
package com.zalvotor.android.individual.gov.appointment.calendar.usecase

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.Outcome

class CreateCalendarEvent(private val dataSource: CalendarDataSource) :
    AsyncUseCase<CalendarEventInput, Unit>() {

    override suspend fun run(input: CalendarEventInput): Outcome<Unit> {
        return if (input.newEvent == null) {
            Outcome.error(ErrorMessage())
        } else {
            dataSource.insertEvent(input.newEvent)
        }
    }
}
