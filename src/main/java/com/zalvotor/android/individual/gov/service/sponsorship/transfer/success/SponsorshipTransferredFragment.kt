/*
 * Success screen that reuses the shared service-success fragment but supplies its own view model.
 * It marks the hosting activity's result as OK when created, and closes the activity once the view
 * model delivers a command.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.success

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.KodeinAware
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.direct

class SponsorshipTransferredFragment : ServiceSuccessFragment() {

    // View model is created through the factory provided by Kodein
    private val viewModelLazy = lazy {
        // The cast assumes this fragment implements KodeinAware, or a ClassCastException is
        // thrown; the lazy delays the factory lookup and view model creation until first access.
        ViewModelProviders.of(
            this,
            (this as KodeinAware).direct.dkodein
                .Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
        ).get(SponsorshipTransferredViewModel::class.java)
    }
    private val sponsorshipViewModel get() = viewModelLazy.value


    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = sponsorshipViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set at creation, so the caller gets RESULT_OK even before anything is delivered.
        activity?.setResult(Activity.RESULT_OK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sponsorshipViewModel.deliveryLiveData.observe(viewLifecycleOwner, Observer { command ->
            command(view)
            // Each delivered command runs against the root view first, then the activity closes.
            activity?.finish()
        })
    }
}
