/*
 * Gives the dispute-violation success screen its view model. The shared success fragment calls
 * getViewModel, which returns a ViolationDisputedViewModel. That view model is created lazily on
 * first access, using a ViewModelProvider.Factory that is looked up from Kodein.
 */
package com.zalvotor.android.individual.gov.service.dispute_violation.success

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class ViolationDisputedFragment : ServiceSuccessFragment() {
    // Resolves the view model through the factory provided by Kodein
    private val viewModelDelegate = lazy {
        // ViewModelProviders.of is scoped to this fragment, so the factory runs only when no
        // instance is stored yet. The cast to KodeinAware throws ClassCastException on first
        // access if this fragment is not KodeinAware.
        ViewModelProviders.of(
            this,
            (this as KodeinAware).direct.dkodein
                .Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
        ).get(ViolationDisputedViewModel::class.java)
    }
    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = obtainViewModel()
    /**
     * The first call runs the lazy block, and later calls return the same cached instance.
     */
    fun obtainViewModel(): ViolationDisputedViewModel = viewModelDelegate.value
}
