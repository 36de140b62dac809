/*
 * Supplies the ServiceAuthorizationDetailsViewModel scoped to one fragment. Repeated calls return
 * the stored instance, and only the first call creates it through the Kodein-bound factory.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.direct

internal class DetailsViewModelLoader(private val fragment: Fragment):
        () -> ViewModel {
    override fun invoke(): ViewModel =
            ViewModelProviders.of(fragment,
                    (fragment as KodeinAware).direct.dkodein.Instance(
                            TT(ViewModelFactoryInstanceType()), null)
            ).get(ServiceAuthorizationDetailsViewModel::class.java)
}
