/*
 * A command that opens the passport update screen for a person. It converts the person to a
 * beneficiary and navigates with it from the clicked view's NavController.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View

import androidx.navigation.Navigation

import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.passport.update.UpdatePassportActivityArgs
import com.zalvotor.android.network.models.toBeneficiary
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class UpdatePassportCommand(
    private val name: Resource,
    private val person: PersonDetails,
) : Command() {
    override fun name(): Resource = name

    override fun icon(): Int {
        return R.drawable.ic_service_update_passport
    }

    override fun invoke(view: View) {
        val navController = Navigation.findNavController(view)
        navController.navigate(
            R.id.next_activity_update_passport,
            UpdatePassportActivityArgs(
                updatePassportBeneficiary = person.toBeneficiary(),
                serviceName = " "
            ).toBundle()
        )
    }
}
