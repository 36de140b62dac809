/*
 * Opens its own prison appointment destination by action id when allowed, with no sector or
 * arguments bundle, otherwise runs the alert callback.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.individual.R
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class CreatePrisonAppointmentCommand(
    private val name: Resource,
    private val canProceed: Boolean,
    private val showAlert: () -> Unit,
) : Command() {

    override fun name(): Resource = name
    override fun icon(): Int = R.drawable.ic_appointments

    override fun invoke(view: View) {
        // canProceed is fixed at construction and not rechecked on invoke.
        if (canProceed) {
            Navigation.findNavController(view)
                .navigate(R.id.next_create_prison_appointment)
        } else {
            showAlert()
        }
    }

}
