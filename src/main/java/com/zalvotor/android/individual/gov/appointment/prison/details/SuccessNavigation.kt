/*
 * Turns a finished prison appointment transaction into navigation to the success screen, using the
 * nav controller that owns the given view. invoke only delegates to navigateToSuccess, so the
 * class can be passed as a callback.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.PrisonAppointmentTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.prison.success.PrisonAppointmentSuccessFragmentArgs

class SuccessNavigation(private val view: View) : (PrisonAppointmentTransaction)->Unit {

    fun navigateToSuccess(transaction: PrisonAppointmentTransaction){
        // findNavController throws IllegalStateException if the view is not inside a NavHost. The
        // success arguments receive true with the transaction.
        Navigation.findNavController(view).navigate(
            R.id.next_appointment_cancelled,
            PrisonAppointmentSuccessFragmentArgs(
                true,
                transaction
            ).toBundle()
        )
    }

    override fun invoke(transaction: PrisonAppointmentTransaction) {
        navigateToSuccess(transaction)
    }
}
