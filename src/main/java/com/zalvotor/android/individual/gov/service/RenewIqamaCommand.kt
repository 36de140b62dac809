/*
 * A service-menu command that navigates from the invoking view to the iqama renewal screen. It
 * converts the person to a beneficiary on each invocation and passes it as the screen's argument
 * bundle, and it shares the iqama icon with the issuance command.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.renew_iqama.RenewIqamaActivityArgs
import com.zalvotor.android.network.models.toBeneficiary
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class RenewIqamaCommand(
    private val name: Resource,
    private val person: PersonDetails
) :
    Command() {
    override fun invoke(view: View) {
        Navigation.findNavController(view).navigate(
            R.id.next_activity_renew_iqama,
            RenewIqamaActivityArgs(person.toBeneficiary())
                .toBundle()
        )

    }

    override fun name(): Resource = name
    override fun icon(): Int = R.drawable.ic_service_iqama
}
