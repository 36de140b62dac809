/*
 * Shows the success screen after a sector-visit authorization is created, reusing
 * ServiceSuccessFragment and giving it a screen-specific view model. The view model is built
 * lazily on first access through a ViewModelProvider.Factory that is taken from the Kodein
 * container, so the fragment is cast to KodeinAware at that moment.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.success

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct
import org.kodein.di.KodeinAware

class SectorVisitAuthorizationCreatedFragment : ServiceSuccessFragment() {

    /**
     * Scoped to this fragment, so later accesses return the same instance, including after
     * configuration changes.
     */
    private val viewModelDelegate by lazy {
        ViewModelProviders
            .of(
                this,
                (this as KodeinAware).direct.dkodein
                    .Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
            )
            .get(SectorVisitAuthorizationCreatedViewModel::class.java)
    }

    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = createdViewModel

    /**
     * Exposes the concrete type, while getViewModel widens it to the base type the parent fragment
     * expects.
     */
    val createdViewModel: SectorVisitAuthorizationCreatedViewModel get() = viewModelDelegate

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
