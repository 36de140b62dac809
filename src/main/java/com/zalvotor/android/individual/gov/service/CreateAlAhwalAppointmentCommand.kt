/*
 * Starts civil affairs appointment creation when allowed, else runs the caller's alert callback.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.create.CreateAppointmentActivityArgs
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class CreateAlAhwalAppointmentCommand(
    private val name: Resource,
    private val canProceed: Boolean,
    private val showAlert: () -> Unit,
) : Command() {

    override fun name(): Resource = name
    override fun icon(): Int = R.drawable.ic_appointments

    override fun invoke(view: View) {
        // canProceed was fixed when the command was built and is not rechecked here, so a changed
        // condition needs a new command.
        if (canProceed) {
            // The other commands that navigate with R.id.next_create_appointment build the same
            // arguments with only the sector changed; the anonymous variants pass true where this
            // passes false.
            Navigation.findNavController(view)
                .navigate(
                    R.id.next_create_appointment,
                    CreateAppointmentActivityArgs(
                        null, null, Sector.CIVIL_AFFAIRS, false
                    ).toBundle()
                )
        } else {
            showAlert()
        }
    }

}
