/*
 * Shows the cancelled-authorization success screen by giving the shared success fragment a
 * VehicleAuthorizationCancelledViewModel. getViewModel hands over to cancelledViewModel, which
 * reads a lazy value built once through ViewModelProviders with a factory taken from the Kodein
 * container.
 */
package com.zalvotor.android.individual.vehicles.authorization.details.success

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

/**
 * Cancelled authorization success page
 */
class VehicleAuthorizationCancelledFragment : ServiceSuccessFragment() {

    /**
     * get viewModel
     */
    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = cancelledViewModel()

    // view model created through the Kodein-provided factory
    private val viewModelLazy = lazy {
        // The cast throws ClassCastException unless the fragment is KodeinAware.
        // ViewModelProviders.of(this, ...) keeps the instance for the fragment's lifetime, so
        // configuration changes get the same view model.
        ViewModelProviders.of(
            this,
            (this as KodeinAware).direct.dkodein
                .Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
        )
            .get(VehicleAuthorizationCancelledViewModel::class.java)
    }

    /**
     * The first call runs the lazy block, and later calls return the cached value. Kotlin's
     * default lazy is synchronized, so only one instance is built.
     */
    fun cancelledViewModel(): VehicleAuthorizationCancelledViewModel = viewModelLazy.value
}
