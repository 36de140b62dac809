/*
 * When its view is clicked, navigates to the add-person step with Sector.PASSPORT as the argument.
 */
package com.zalvotor.android.individual.login.public_service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.repository.appointment.Sector

class PassportClickListener : View.OnClickListener {
    companion object {
        /**
         * The listener holds no state, so one shared instance serves every view.
         */
        val instance = PassportClickListener()
    }

    override fun onClick(view: View) {
        Navigation.findNavController(view)
            .navigate(SelectPublicServiceFragmentDirections.nextAddPersonDetails(Sector.PASSPORT))
    }
}
