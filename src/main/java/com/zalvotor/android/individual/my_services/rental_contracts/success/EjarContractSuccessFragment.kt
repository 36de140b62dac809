/*
 * Shows the success screen after an Ejar contract is accepted or rejected. It reuses the shared
 * service-success screen and supplies its own view model. That view model is built lazily on the
 * first getViewModel call, through a factory looked up in Kodein. The toolbar's back arrow is
 * wired once the base view is set up.
 */
package com.zalvotor.android.individual.my_services.rental_contracts.success

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction

import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.KodeinAware
import org.kodein.di.direct

import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelProvider

class EjarContractSuccessFragment : ServiceSuccessFragment() {

    // The view model factory is resolved from Kodein
    private val viewModelDelegate = lazy {
        // ViewModelProviders scopes the instance to this fragment, so repeated calls and
        // configuration changes get the same view model instead of a new one.
        ViewModelProviders.of(
            this,
            (this as KodeinAware).direct.dkodein
                .Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
        ).get(EjarContractSuccessViewModel::class.java)
    }

    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> {
        return viewModelDelegate.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // The back arrow acts like the system back button by handing control to the host
            // activity.
            getNonNullActivity().onBackPressed()
        }
    }
}
