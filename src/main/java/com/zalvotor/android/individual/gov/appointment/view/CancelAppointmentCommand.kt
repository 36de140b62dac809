package com.zalvotor.android.individual.gov.appointment.view

import android.view.View
import com.zalvotor.android.individual.R
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class CancelAppointmentCommand(
    private val name: Resource,
    private var isEnabled: Boolean,
    private val action: () -> Unit
) : Command() {

    override fun name(): Resource = name

    override fun icon(): Int = R.drawable.ic_appointments

    override fun isEnabled(): Boolean = isEnabled

    override fun setEnabled(b: Boolean) {
        isEnabled = b
    }

    override fun invoke(view: View) {
        // A disabled command ignores taps; action runs only while the flag from the constructor or
        // setEnabled is true.
        if (isEnabled()) {
            action.invoke()
        }
    }
}
