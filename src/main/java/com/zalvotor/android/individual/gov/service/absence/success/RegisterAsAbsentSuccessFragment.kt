/*
 * Shows the success screen after a person is registered as absent. It reuses
 * ServiceSuccessFragment and hands it a RegisterAsAbsentSuccessViewModel.
 */
package com.zalvotor.android.individual.gov.service.absence.success

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class RegisterAsAbsentSuccessFragment : ServiceSuccessFragment() {

    // The view model factory is resolved from Kodein
    private val successViewModel: RegisterAsAbsentSuccessViewModel by lazy {
        // ViewModelProviders scopes the view model to this fragment, and lazy delays the lookup
        // until the first getViewModel() call.
        ViewModelProviders.of(
            this,
            direct.dkodein.Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}))
        ).get(RegisterAsAbsentSuccessViewModel::class.java)
    }

    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = successViewModel
}
