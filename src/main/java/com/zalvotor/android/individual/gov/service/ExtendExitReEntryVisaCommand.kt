/*
 * Defines a command for extending an exit re-entry visa, exposing a name and an icon that defaults
 * to the visa drawable. When invoked, it converts the held PersonDetails to a beneficiary and
 * navigates along next_extend_exit_reentry_visa with it bundled as
 * ExtendExitReEntryVisaActivityArgs.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.visa.extend.ExtendExitReEntryVisaActivityArgs
import com.zalvotor.android.network.models.toBeneficiary
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class ExtendExitReEntryVisaCommand(
    private val name: Resource,
    private val icon: Int = R.drawable.ic_service_visa,
    private val person: PersonDetails
) : Command() {

    override fun icon(): Int {
        return icon
    }

    override fun name(): Resource {
        return name
    }

    /**
     * toBeneficiary runs at click time, so it reflects the PersonDetails instance held now;
     * findNavController throws if the view has no NavController.
     */
    override fun invoke(view:View) {

        Navigation.findNavController(view).navigate(
            R.id.next_extend_exit_reentry_visa,
            ExtendExitReEntryVisaActivityArgs(person.toBeneficiary()).toBundle()
        )
    }
}
