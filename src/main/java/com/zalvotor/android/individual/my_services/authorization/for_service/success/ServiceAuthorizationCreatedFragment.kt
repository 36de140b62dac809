/*
 * Shows the success screen after a service authorization is created by handing
 * ServiceAuthorizationCreatedViewModel to ServiceSuccessFragment through getViewModel. The view
 * model is built lazily on first access with a ViewModelProvider.Factory fetched from Kodein.
 * ViewModelProviders scopes it to this fragment, so repeated calls return the same instance.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.success

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class ServiceAuthorizationCreatedFragment : ServiceSuccessFragment() {

    // View model built through the factory provided by Kodein
    private val viewModelLazy: Lazy<ServiceAuthorizationCreatedViewModel> = lazy {
        val fragment: Fragment = this
        // The cast requires this fragment to be KodeinAware or it throws ClassCastException. The
        // factory is looked up by its generic type with a null tag.
        ViewModelProviders.of(
            fragment,
            (fragment as KodeinAware).direct.dkodein.Instance(
                TT(object : TypeReference<ViewModelProvider.Factory>() {}),
                null
            )
        ).get(ServiceAuthorizationCreatedViewModel::class.java)
    }

    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = createdViewModel

    /**
     * Reading the getter resolves the lazy, so the first getViewModel call triggers the factory
     * lookup.
     */
    private val createdViewModel get() = viewModelLazy.value

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
