package com.zalvotor.android.individual.gov.service.renew_iqama.success

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Success screen of the Iqama renewal; its module comes from the IqamaTransaction in the arguments.
 */
class IqamaRenewedFragment : ServiceSuccessFragment() {

    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(IqamaRenewedViewModel::class.java)
    }

    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The caller refreshes the renewed person when this activity finishes.
        activity?.setResult(Activity.RESULT_OK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A delivery request runs against this view, then the service is closed.
        viewModel.watchDelivery().observe(viewLifecycleOwner, Observer {
            it(view)
            activity?.finish()
        })
    }
}
