/*
 * Builds a VisitVisasViewModel from Kodein-resolved dependencies: an error handler, the visa-list
 * use case and app preferences.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VisitVisaSummary
import com.zalvotor.android.individual.my_services.visit_visas.list.VisitVisasViewModel
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object VisitVisasViewModelFactory : (NoArgBindingKodein<Any>) -> VisitVisasViewModel {

    override fun invoke(bindingKodein: NoArgBindingKodein<Any>): VisitVisasViewModel {
        // The list use case is resolved by its full generic type, so Kodein must hold a binding
        // for exactly AsyncUseCase<Unit, List<VisitVisaSummary>>.
        return VisitVisasViewModel(
                bindingKodein.instance<ErrorHandler>(),
                bindingKodein.instance<AsyncUseCase<Unit, List<VisitVisaSummary>>>(),
                bindingKodein.instance<AppPreferences>()
        )
    }
}
