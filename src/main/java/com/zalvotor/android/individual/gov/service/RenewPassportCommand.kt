/*
 * A menu command that opens passport renewal for one person. On invoke it turns the person into a
 * beneficiary and records whether they are a minor. It then navigates from the clicked view's
 * NavController to the renewal screen, passing that beneficiary as the screen's arguments.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View

import androidx.navigation.Navigation

import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.passport.renew.RenewPassportActivityArgs
import com.zalvotor.android.network.models.toBeneficiary
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class RenewPassportCommand(
    private val name: Resource,
    private val person: PersonDetails,
    private val isMinor: Boolean,
) : Command() {
    override fun name(): Resource = name

    override fun icon(): Int {
        return R.drawable.ic_service_update_passport
    }

    override fun invoke(view: View) {
        val beneficiary: Beneficiary = person.toBeneficiary()
        // The flag is set before the args are built below, so it is carried in the bundle.
        beneficiary.isMinor = isMinor

        val navController = Navigation.findNavController(view)
        navController.navigate(
            R.id.next_activity_renew_passport,
            RenewPassportActivityArgs(beneficiary).toBundle()
        )
    }
}
