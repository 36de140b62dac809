/*
 * Navigates to the appointment-success destination in its cancel mode for a given appointment
 * transaction. Invoking the object forwards to navigateToCancelled. That method finds the
 * NavController that owns the stored view and passes the transaction, its appointment and the
 * cancel direction as fragment arguments.
 */
package com.zalvotor.android.individual.gov.appointment.view

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessFragment
import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessFragmentArgs

class CancelledNavigation(private val view: View) : (AppointmentTransaction) -> Unit {
    override fun invoke(item: AppointmentTransaction) {
        val transaction = item
        navigateToCancelled(transaction)
    }

    fun navigateToCancelled(transaction: AppointmentTransaction) {
        val nav = Navigation.findNavController(view)
        // Only the enum's ordinal is passed, so reordering the Direction constants changes the
        // value the success screen receives.
        val cancelDirection = AppointmentSuccessFragment.Direction.CANCEL.ordinal
        with(transaction) {
            nav.navigate(
                R.id.next_appointment_cancelled,
                AppointmentSuccessFragmentArgs(this, appointment, cancelDirection).toBundle()
            )
        }
    }
}
