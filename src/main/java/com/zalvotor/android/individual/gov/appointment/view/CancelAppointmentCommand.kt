/*
 * Defines a command with a fixed name and the appointments icon that runs the supplied action when
 * invoked, but only while it is enabled.
 */
package com.zalvotor.android.individual.gov.appointment.view

import android.view.View
import com.zalvotor.android.individual.R
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class CancelAppointmentCommand(
    private val name: Resource,
    isEnabled: Boolean,
    private val action: () -> Unit
) : Command() {

    init {
        // The flag lives in Command, so setting isEnabled later still reaches invoke.
        this.isEnabled = isEnabled
    }

    override fun name(): Resource = name

    override fun icon(): Int = R.drawable.ic_appointments

    /**
     * The clicked view is ignored; while disabled, invoking does nothing rather than failing.
     */
    override fun invoke(view: View) {
        if (isEnabled) {
            action.invoke()
        }
    }
}
