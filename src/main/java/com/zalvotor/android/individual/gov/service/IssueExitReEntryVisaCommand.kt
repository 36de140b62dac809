/*
 * A service-menu command that, when invoked from a view, navigates through that view's navigation
 * controller to the exit and re-entry visa screen. It passes the person, converted to a
 * beneficiary, as the screen's argument bundle.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.ExitReEntryVisaActivityArgs
import com.zalvotor.android.network.models.toBeneficiary
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class IssueExitReEntryVisaCommand(
    private val name: Resource,
    private val icon: Int = R.drawable.ic_service_visa,
    private val person: PersonDetails
) :
    Command() {

    override fun icon(): Int = icon
    override fun invoke(view: View) {
        // The conversion happens on every invocation, not when the command is built.
        Navigation.findNavController(view).navigate(
            R.id.next_issue_exit_reentry_visa,
            ExitReEntryVisaActivityArgs(person.toBeneficiary()).toBundle()
        )
    }

    override fun name(): Resource = name
}
