/*
 * Reads and writes device calendar data through the content resolver for appointment events.
 * Inserting picks a target calendar, writes the event with the appointment id in its description,
 * and then turns on sync and visibility for that calendar. Deleting finds the row again by the
 * event's start time window and that stored description.
 */
package com.zalvotor.android.individual.gov.appointment.calendar

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import com.zalvotor.android.data.model.CalendarEvent
import com.zalvotor.android.individual.R
import com.zenrenex.data.date.SAUDI_TIME_ZONE
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.Outcome

class CalendarDataSource(
        private val contentResolver: ContentResolver,
        private val context: Context
) {

    /**
     * Cursor indexes 0, 1 and 2 follow CALENDAR_PROJECTION's order. A calendar qualifies if it is
     * primary or editable, and maxBy on the Boolean prefers a primary one: for example, editable
     * id 1 and primary id 2 both pass, and 2 is returned. The result is null when nothing
     * qualifies or the cursor is null.
     */
    fun findPrimaryCalendarId(): Long? {
        val cursor = contentResolver.query(CalendarContract.Calendars.CONTENT_URI, CALENDAR_PROJECTION, null, null, null)
        val candidates = mutableListOf<CalendarData>()

        if (cursor != null) {
            while (cursor.moveToNext()) {
                val id = if (cursor.isNull(0)) null else cursor.getLong(0)
                val primary = !cursor.isNull(1) && cursor.getInt(1) == 1
                val access = if (cursor.isNull(2)) null else cursor.getInt(2)
                candidates.add(CalendarData(id, primary, access))
            }
            cursor.close()
        }
        return candidates
                .filter { it.isPrimary || it.hasWriteAccess() }
                .maxBy { it.isPrimary }
                ?.id
    }

    // In the event the calendar had sync disabled, enable it.
    fun enableCalendarSync(primaryCalendarId: Long) {
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.VISIBLE, 1)
        }
        contentResolver.update(ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, primaryCalendarId), values, null, null)
    }

    fun deleteEvent(event: CalendarEvent) {
        // Does nothing when no matching row is found.
        queryCalendarEvent(event.id, event.startMillis, event.endMillis)?.let { eventId ->
            val deleteSelection = "((${CalendarContract.Events._ID} = $eventId))"
            contentResolver.delete(CalendarContract.Events.CONTENT_URI, deleteSelection, null)
        }
    }

    fun insertEvent(event: CalendarEvent): Outcome<Unit> {

        findPrimaryCalendarId()?.let { primaryCalendarId ->
            val values = ContentValues().apply {
                put(CalendarContract.Events.DTSTART, event.startMillis)
                put(CalendarContract.Events.DTEND, event.endMillis)
                put(CalendarContract.Events.TITLE, String.format(context.getString(R.string.sector_appointment), context.getString(event.title)))
                put(CalendarContract.Events.CALENDAR_ID, primaryCalendarId)
                // Stores the appointment id here so that queryCalendarEvent can locate this row
                // for deletion.
                put(CalendarContract.Events.DESCRIPTION, event.id)
                put(CalendarContract.Events.EVENT_LOCATION, event.address)
                // The time zone is fixed rather than taken from the device.
                put(CalendarContract.Events.EVENT_TIMEZONE, SAUDI_TIME_ZONE.id)
            }

            val outcome = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)

            // Runs whether or not the insert succeeded; a null insert URI is reported as an error
            // only afterwards.
            enableCalendarSync(primaryCalendarId)

            return when (outcome) {
                null -> Outcome.Error(ErrorMessage())
                else -> Outcome.Success(Unit)
            }
        } ?: return Outcome.Error(ErrorMessage())
    }

    fun queryCalendarEvent(id: String, startDate: Long, endDate: Long): Long? {
        // Matches events whose start falls within the inclusive range and that are not flagged
        // deleted; the first row whose description equals id supplies the returned _ID, or null if
        // none does.
        val selection = "(( ${CalendarContract.Events.DTSTART} >= $startDate ) AND ( ${CalendarContract.Events.DTSTART} <= $endDate ) AND ( ${CalendarContract.Events.DELETED} != 1 ))"
        val cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI, EVENT_PROJECTION, selection, null, null)
        var eventId: Long? = null

        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (cursor.getString(1) == id) {
                    //found
                    eventId = cursor.getLong(0)
                    break
                }
            }
            cursor.close()
        }
        return eventId
    }
}
