/*
 * Supplies the success screen shown after an authorization is issued. ServiceSuccessFragment
 * provides the screen, and this subclass only hands it a BayanatiAuthorizationIssuedViewModel
 * built by a factory taken from the Kodein container.
 */
package com.zalvotor.android.individual.my_services.authorization.bayanati.success

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class BayanatiAuthorizationIssuedFragment : ServiceSuccessFragment() {

    // The view model factory is resolved from Kodein
    private val issuedViewModel by lazy {
        // The lazy block runs on first access, not at construction. The cast throws
        // ClassCastException if the fragment does not implement KodeinAware.
        ViewModelProviders.of(this, (this as KodeinAware).direct.dkodein.Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null))
                .get(BayanatiAuthorizationIssuedViewModel::class.java)
    }

    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = issuedViewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
