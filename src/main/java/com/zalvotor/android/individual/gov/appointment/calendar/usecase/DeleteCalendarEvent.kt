/*
 * Deletes the input's old calendar event through the data source, or returns an error outcome when
 * the input has no old event.
 */
package com.zalvotor.android.individual.gov.appointment.calendar.usecase

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.Outcome

class DeleteCalendarEvent(private val dataSource: CalendarDataSource) :
    AsyncUseCase<CalendarEventInput, Unit>() {

    override suspend fun run(input: CalendarEventInput): Outcome<Unit> {
        return if (input.oldEvent == null) {
            Outcome.error(ErrorMessage())
        } else {
            dataSource.deleteEvent(input.oldEvent)
            // Success is reported no matter what deleteEvent does, because nothing is read from
            // that call.
            Outcome.success(Unit)
        }
    }
}
