/*
 * Shows the success screen after a visa is cancelled by reusing the shared service-success
 * fragment. It hands that fragment a VisaCancelledViewModel through getViewModel.
 */
package com.zalvotor.android.individual.gov.service.visa.cancel.success

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class VisaCancelledFragment : ServiceSuccessFragment() {

    // The view model factory is resolved from the Kodein container
    private val successViewModel: ServiceSuccessViewModel<out Transaction> by lazy {
        // Created lazily on first access and scoped to this fragment, so every getViewModel call
        // returns the same instance.
        ViewModelProviders.of(
            this,
            direct.Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
        ).get(VisaCancelledViewModel::class.java)
    }

    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = successViewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
