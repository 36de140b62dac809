/*
 * A service-menu command that opens the passport issuance screen for a person. It converts the
 * person to a beneficiary and sets on that beneficiary the minor flag given at construction. It
 * then passes the beneficiary through the invoking view's navigation controller as the screen's
 * argument bundle.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.passport.issue.IssuePassportActivityArgs
import com.zalvotor.android.network.models.toBeneficiary
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class IssuePassportCommand(
    private val name: Resource,
    private val person: PersonDetails,
    private val isMinor: Boolean
) :
    Command() {
    override fun invoke(view: View) {
        person.run {
            val beneficary = this.toBeneficiary()
            // The flag is set after the conversion, so it replaces any value toBeneficiary gave
            // the beneficiary.
            beneficary.isMinor = isMinor
            Navigation.findNavController(view).navigate(
                R.id.next_activity_issue_passport,
                IssuePassportActivityArgs(beneficary)
                    .toBundle()
            )
        }
    }

    override fun name(): Resource = name
    override fun icon(): Int = R.drawable.ic_service_update_passport
}
