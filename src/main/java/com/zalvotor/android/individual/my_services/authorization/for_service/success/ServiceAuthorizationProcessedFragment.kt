/*
 * Shows the success screen after an authorization is processed by giving the
 * ServiceSuccessFragment base a view model built from a Kodein-supplied factory. getViewModel
 * hands the base the lazily created model, and back and up presses both get the same answer.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.success

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.step.OnBackPressedListener
import com.zenrenex.common.view.step.OnUpPressesListener
import com.zenrenex.data.model.Transaction
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class ServiceAuthorizationProcessedFragment : ServiceSuccessFragment(),
    OnBackPressedListener, OnUpPressesListener {
    /**
     * The lazy property is first read here, so the factory lookup runs on the first call and not
     * when the fragment is constructed.
     */
    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = processedViewModel

    // Resolved through the Kodein-provided ViewModelProvider.Factory
    private val processedViewModel: ServiceAuthorizationProcessedViewModel by lazy {
        // The cast to KodeinAware throws ClassCastException if the fragment is not KodeinAware at
        // runtime; the model is scoped to this fragment, so later calls get the same instance.
        ViewModelProviders.of(
            this,
            (this as KodeinAware).direct.dkodein.Instance(
                TT(object : TypeReference<ViewModelProvider.Factory>() {}),
                null
            )
        ).get(ServiceAuthorizationProcessedViewModel::class.java)
    }

    /**
     * Both listeners return true through consumeBackPress, so changing that one helper changes how
     * back and up are both handled.
     */
    override fun onBackPressed() = consumeBackPress()

    override fun onUpPressedListener() = consumeBackPress()

    private fun consumeBackPress() = true

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
