/*
 * One calendar row from the provider; write access needs a non-null access level of editor or
 * above.
 */
package com.zalvotor.android.individual.gov.appointment.calendar

import android.provider.CalendarContract

data class CalendarData(
        val id: Long?,
        val isPrimary: Boolean,
        val access: Int?
) {
    fun hasWriteAccess() = access != null && access >= CalendarContract.Calendars.CAL_ACCESS_EDITOR
}
