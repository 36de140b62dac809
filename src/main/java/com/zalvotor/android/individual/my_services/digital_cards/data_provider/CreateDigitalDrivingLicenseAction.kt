/*
 * A command that opens the driving-license selection screen and passes the given licenses, wrapped
 * in a SelectDrivingLicenseViewObject, as navigation arguments; its label is whatever Resource the
 * caller supplies.
 */
package com.zalvotor.android.individual.my_services.digital_cards.data_provider

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.DigitalDrivingLicenseCard
import com.zalvotor.android.data.model.SelectDrivingLicenseViewObject
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.digital_cards.driving_license.select_driving_license.SelectDrivingLicensesFragmentArgs
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class CreateDigitalDrivingLicenseAction(val name: Resource, val licenses: List<DigitalDrivingLicenseCard>) : Command() {
    override fun invoke(v: View) {
        // The nav controller is looked up from the clicked view, so v must sit inside a navigation
        // host.
        Navigation.findNavController(v)
            .navigate(
                R.id.fragment_select_driving_licenses,
                SelectDrivingLicensesFragmentArgs(SelectDrivingLicenseViewObject(licenses)).toBundle()
            )
    }

    override fun name() =
        name

    override fun icon(): Int = -1
}
