/*
 * Assembles a VisitVisaDetailsViewModel from Kodein: a tagged visa id, an error handler, two
 * asynchronous use cases, a date formatter and app preferences.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.VisitVisa
import com.zalvotor.android.individual.my_services.visit_visas.details.VisitVisaDetailsViewModel
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object VisitVisaDetailsViewModelFactory : (NoArgBindingKodein<Any>) -> VisitVisaDetailsViewModel {

    override fun invoke(bindingKodein: NoArgBindingKodein<Any>): VisitVisaDetailsViewModel {
        // Arguments go in by position, so they must follow the constructor's order. The type
        // arguments tell the two AsyncUseCase lookups apart: Boolean to UserDetailed, and String
        // to VisitVisa.
        return VisitVisaDetailsViewModel(
                bindingKodein.instance<String>(tag = "visitVisaId"),
                bindingKodein.instance<ErrorHandler>(),
                bindingKodein.instance<AsyncUseCase<Boolean, UserDetailed>>(),
                bindingKodein.instance<AsyncUseCase<String, VisitVisa>>(),
                bindingKodein.instance<DateFormatter>(),
                bindingKodein.instance<AppPreferences>()

        )
    }
}
