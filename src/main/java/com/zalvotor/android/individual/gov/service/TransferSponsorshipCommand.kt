/*
 * A command that starts the sponsorship transfer screen as a separate activity instead of going
 * through a NavController. It hands that screen the case summary and the sponsored person's id,
 * and uses REQUEST_CLOSE_SPONSOREE_PROFILE as the request code.
 */
package com.zalvotor.android.individual.gov.service

import android.app.Activity
import android.view.View

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.REQUEST_CLOSE_SPONSOREE_PROFILE
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.TransferSponsorshipActivity
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.TransferSponsorshipActivityArgs
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class TransferSponsorshipCommand(
    private val name: Resource,
    private val transferSummary: SponsorshipTransferCaseSummary,
) : Command() {
    override fun name(): Resource = name

    override fun icon(): Int = R.drawable.ic_service_transfer_sponsorship

    override fun invoke(view: View) {
        (view.context as? Activity)
            .startServiceClosingThePreviousOnSuccess(
                TransferSponsorshipActivity::class.java,
                TransferSponsorshipActivityArgs(
                    transferSummary = transferSummary,
                    transferSummaryId = transferSummary.sponsoredPersonId.value
                ).toBundle(),
                REQUEST_CLOSE_SPONSOREE_PROFILE
            )
    }
}
