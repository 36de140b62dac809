/*
 * Starts civil affairs appointment creation through the public service appointments fragment's
 * generated directions when allowed, otherwise calls the alert callback.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.login.public_service.appointment.PublicServiceAppointmentsFragmentDirections
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class CreateAnonymousAlAhwalAppointmentCommand(
    private val name: Resource,
    private val canProceed: Boolean,
    private val showAlert: () -> Unit,
) : Command() {

    override fun name(): Resource = name
    override fun icon(): Int = R.drawable.ic_appointments

    override fun invoke(view: View) {
        // canProceed was fixed at construction; only showAlert runs when it is false.
        if (canProceed) {
            // Unlike CreateAlAhwalAppointmentCommand, the flag after the sector is true and a
            // fifth argument, an empty string, is also passed.
            Navigation.findNavController(view)
                .navigate(
                    PublicServiceAppointmentsFragmentDirections.nextCreateAppointment(
                        null, null, Sector.CIVIL_AFFAIRS, true, ""
                    )
                )
        } else {
            showAlert()
        }
    }

}
