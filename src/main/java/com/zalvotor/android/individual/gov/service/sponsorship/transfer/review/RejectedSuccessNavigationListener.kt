/*
 * Callback that takes a transfer transaction and navigates from the view's controller to the
 * rejected-success destination, bundling the transaction with false as the second argument of the
 * transferred screen's args.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import android.view.View

import androidx.navigation.Navigation

import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.success.SponsorshipTransferredFragmentArgs

internal class RejectedSuccessNavigationListener(private val view: View) :
    (SponsorshipTransferTransaction) -> Unit {

    /**
     * findNavController looks up the controller from the view at call time, so the view must be
     * attached to a navigation host when the callback fires.
     */
    private fun navigateToRejectedSuccess(summaryTransaction: SponsorshipTransferTransaction) {
        Navigation.findNavController(view).navigate(
            R.id.next_rejected_success,
            SponsorshipTransferredFragmentArgs(summaryTransaction,false).toBundle()
        )
    }

    override fun invoke(summaryTransaction: SponsorshipTransferTransaction) {
        navigateToRejectedSuccess(summaryTransaction)
    }
}
