/*
 * Supplies the review view model scoped to the fragment, built by the factory bound in the
 * fragment's Kodein.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.direct

/**
 * Builds the view model through the factory bound in the fragment's Kodein.
 */
class ReviewTransferSponsorshipViewModelProvider(val fragment: Fragment) : () -> ViewModel {

    /**
     * The cast throws unless the fragment is KodeinAware, and an existing view model for this
     * fragment is reused.
     */
    override fun invoke(): ViewModel =
        ViewModelProviders.of(
            fragment,
            (fragment as KodeinAware).direct.dkodein.Instance(TT(ViewModelFactoryType()), null)
        )
            .get(ReviewTransferSponsorshipViewModel::class.java)
}
