/*
 * Replaces a calendar event by running the delete use case, ignoring its outcome, then running the
 * create use case and returning that outcome.
 */
package com.zalvotor.android.individual.gov.appointment.calendar.usecase

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class UpdateCalendarEvent(
    private val createCalendarEvent: AsyncUseCase<CalendarEventInput, Unit>,
    private val deleteCalendarEvent: AsyncUseCase<CalendarEventInput, Unit>
) : AsyncUseCase<CalendarEventInput, Unit>() {

    override suspend fun run(input: CalendarEventInput): Outcome<Unit> {
        deleteCalendarEvent.run(input)
        return createCalendarEvent.run(input)
    }
}
