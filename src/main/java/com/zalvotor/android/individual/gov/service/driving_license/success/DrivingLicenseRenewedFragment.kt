/*
 * Shows the renewal success screen by giving the shared success fragment a renewal-specific view
 * model, built lazily with a factory from the fragment's Kodein container. After the view is
 * created, each command on the view model's delivery stream runs against the root view and then
 * closes the host activity.
 */
package com.zalvotor.android.individual.gov.service.driving_license.success

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class DrivingLicenseRenewedFragment : ServiceSuccessFragment() {

    // The view model factory is resolved from the fragment's Kodein container
    private val viewModelLazy = lazy {
        // Runs on first read, from getViewModel or onViewCreated; the cast throws if the fragment
        // is not KodeinAware.
        ViewModelProviders
                .of(this, (this as KodeinAware).direct.dkodein
                        .Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null))
                .get(DrivingLicenseRenewedViewModel::class.java)
    }

    private val drivingLicenseViewModel: DrivingLicenseRenewedViewModel by viewModelLazy


    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = drivingLicenseViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed.
        drivingLicenseViewModel.watchDelivery().observe(viewLifecycleOwner, Observer { command ->
            command.invoke(view)
            activity?.finish()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
