/*
 * A service-menu command that starts the sponsorship release activity for a person from the
 * Activity hosting the invoking view. It uses the sponsoree close request code so that the
 * previous profile screen can be closed once the release succeeds.
 */
package com.zalvotor.android.individual.gov.service

import android.app.Activity
import android.view.View
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.REQUEST_CLOSE_SPONSOREE_PROFILE
import com.zalvotor.android.individual.gov.service.sponsorship.release.SponsorshipReleaseActivity
import com.zalvotor.android.individual.gov.service.sponsorship.release.SponsorshipReleaseActivityArgs
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class ReleaseSponsorshipCommand(
    private val name: Resource,
    private val person: PersonDetails
) : Command() {
    /**
     * Unlike the iqama issuance command, this one sends the same request code whatever the
     * person's role.
     */
    override fun invoke(view: View) {
        (view.context as? Activity).startServiceClosingThePreviousOnSuccess(
                SponsorshipReleaseActivity::class.java,
                SponsorshipReleaseActivityArgs(person).toBundle(),
                REQUEST_CLOSE_SPONSOREE_PROFILE
        )
    }

    override fun name(): Resource = name

    override fun icon(): Int = R.drawable.ic_service_transfer_sponsorship
}
