/*
 * A service-menu command that starts the iqama issuance activity for a person and asks for the
 * previous screen to be closed once that activity succeeds. The request code it sends depends on
 * the person's role, which lets a dependent's profile be told apart from a sponsoree's.
 */
package com.zalvotor.android.individual.gov.service

import android.app.Activity
import android.view.View
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.PersonRole
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.REQUEST_CLOSE_DEPENDENT_PROFILE
import com.zalvotor.android.individual.REQUEST_CLOSE_SPONSOREE_PROFILE
import com.zalvotor.android.individual.gov.service.issue_iqama.IssueIqamaActivity
import com.zalvotor.android.individual.gov.service.issue_iqama.IssueIqamaActivityArgs
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class IssueIqamaCommand(
    private val name: Resource,
    private val person: PersonDetails
) :
    Command() {
    override fun invoke(view: View) {
        // This is a safe cast: when the view's context is not an Activity, the result is null, and
        // the extension below is called on that nullable receiver.
        val activity = view.context as? Activity
        val bundle = IssueIqamaActivityArgs(person, "issue_iqama")
                        .toBundle()
        // Every role other than DEPENDENT maps to the sponsoree request code.
        val requestCode = if (person.role == PersonRole.DEPENDENT) REQUEST_CLOSE_DEPENDENT_PROFILE else REQUEST_CLOSE_SPONSOREE_PROFILE
        activity.startServiceClosingThePreviousOnSuccess(
            IssueIqamaActivity::class.java,
            bundle, requestCode
        )
    }

    override fun name(): Resource = name
    override fun icon(): Int = R.drawable.ic_service_iqama
}
