/*
 * Kodein module body that binds VisaExtendedViewModel under its simple class name as tag, so the
 * view model can be looked up by that tag.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.VisitVisaTransaction
import com.zalvotor.android.individual.my_services.visit_visas.extend.success.VisaExtendedViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class VisaExtendedBinding(private val transaction: VisitVisaTransaction) : Function1<Kodein.Builder, Unit> {
    override fun invoke(kodein: Kodein.Builder) {
        kodein.bind<VisaExtendedViewModel>(
            VisaExtendedViewModel::class.java.simpleName
        ) with kodein.provider {
            // A provider builds a fresh view model on each retrieval, with the captured
            // transaction and four dependencies resolved by type from the container.
            VisaExtendedViewModel(
                transaction,
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
    }
}
