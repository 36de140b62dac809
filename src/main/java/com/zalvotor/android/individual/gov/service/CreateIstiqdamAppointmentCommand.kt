/*
 * Starts appointment creation for the Istiqdam sector when allowed, else runs the caller's alert
 * callback.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.create.CreateAppointmentActivityArgs
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class CreateIstiqdamAppointmentCommand(
    private val name: Resource,
    private val canProceed: Boolean,
    private val showAlert: () -> Unit,
) : Command() {

    override fun name(): Resource = name
    override fun icon(): Int = R.drawable.ic_appointments

    override fun invoke(view: View) {
        // canProceed is fixed at construction and not rechecked, so the alert path depends on the
        // state when the command was built.
        if (canProceed) {
            // Builds the same arguments as the other commands that navigate with
            // R.id.next_create_appointment, differing only in Sector.ISTIQDAM.
            Navigation.findNavController(view)
                .navigate(
                    R.id.next_create_appointment,
                    CreateAppointmentActivityArgs(
                        null, null, Sector.ISTIQDAM, false
                    ).toBundle()
                )
        } else {
            showAlert()
        }
    }

}
