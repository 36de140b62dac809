/*
 * Wraps an "update appointment" action as a Command whose enabled state is fixed once from
 * canUpdate at construction. When enabled, invoke passes sector, isAnonymous and appointment as a
 * bundle, plus requestCode, to startServiceClosingThePreviousOnSuccess to open
 * UpdateAppointmentActivity; name and icon give the label and a fixed drawable for display.
 */
package app.appointment.command

import android.app.Activity
import android.view.View
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.update.UpdateAppointmentActivity
import com.zalvotor.android.individual.gov.appointment.update.UpdateAppointmentActivityArgs
import com.zalvotor.android.individual.gov.service.startServiceClosingThePreviousOnSuccess
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class UpdateAppointmentCommand(
    val label: Resource,
    val appointment: Appointment,
    val sector: Sector,
    val activity: Activity,
    canUpdate: Boolean,
    val isAnonymous: Boolean,
    val requestCode: Int
) : Command() {

    init {
        // Set only here; nothing in this class changes isEnabled afterwards.
        isEnabled = canUpdate
    }

    override fun invoke(view: View) {
        // A disabled command does nothing on click, and the clicked view is not used.
        if (isEnabled)
            activity.startServiceClosingThePreviousOnSuccess(
                UpdateAppointmentActivity::class.java,
                UpdateAppointmentActivityArgs(
                    sector,
                    isAnonymous,
                    appointment = appointment
                ).toBundle(),
                requestCode
            )
    }

    override fun name(): Resource = label

    override fun icon(): Int = R.drawable.ic_appointments
}
