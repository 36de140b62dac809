/*
 * Shows the success screen after a travel permit is cancelled. It reuses the shared
 * ServiceSuccessFragment and hands it a PermitCancelledViewModel as the source of its content.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.view.success

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class PermitCancelledFragment : ServiceSuccessFragment() {
    // Resolved through the Kodein-provided ViewModelProvider.Factory
    private val permitCancelledViewModel: PermitCancelledViewModel by lazy {
        ViewModelProviders.of(
            this,
            direct.dkodein.Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
        ).get(PermitCancelledViewModel::class.java)
    }

    /**
     * The base fragment reads its title, message and items through this ViewModel. The lazy
     * delegate defers creating the ViewModel until this first call.
     */
    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = permitCancelledViewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
