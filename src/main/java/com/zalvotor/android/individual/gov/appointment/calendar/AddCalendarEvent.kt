/*
 * Exposes the appointment calendar action as a command with a supplied label and a fixed calendar
 * icon. Each invocation checks the calendar permissions at that moment: if they are granted, the
 * event handler does the work; otherwise the gatekeeper is asked to obtain the permissions.
 */
package com.zalvotor.android.individual.gov.appointment.calendar

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.zalvotor.android.individual.R
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class AddCalendarEvent(
        private val name: Resource,
        private val eventHandler: CalendarEventHandler,
        private val activity: Activity,
        private val calendarGatekeeper: CalendarGatekeeper
) : Command() {

    companion object {
        const val PERMISSION_CALENDAR_REQUEST = 787
    }

    /**
     * Recomputed on every read, so a permission granted after construction is seen on the next
     * invoke. Both read and write must be granted, so missing either one routes to the permission
     * request.
     */
    private val hasCalendarPermission: Boolean
        get() = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED

    override fun invoke(view: View) {
        when (hasCalendarPermission) {
            true -> eventHandler.handleCalendarEvent()
            false -> calendarGatekeeper.requestCalendarPermission()
        }
    }

    override fun name(): Resource = name

    override fun icon(): Int = R.drawable.ic_calendar
}
