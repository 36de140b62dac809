/*
 * When its view is clicked, navigates to the add-person step with Sector.CIVIL_AFFAIRS as the
 * argument.
 */
package com.zalvotor.android.individual.login.public_service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.repository.appointment.Sector

class CivilAffairsClickListener : View.OnClickListener {
    companion object {
        /**
         * The listener holds no state, so one shared instance serves every view.
         */
        val instance = CivilAffairsClickListener()
    }

    override fun onClick(view: View) {
        // The controller is looked up from the clicked view, so the view must sit inside a
        // navigation host.
        Navigation.findNavController(view)
            .navigate(SelectPublicServiceFragmentDirections.nextAddPersonDetails(Sector.CIVIL_AFFAIRS))
    }
}
