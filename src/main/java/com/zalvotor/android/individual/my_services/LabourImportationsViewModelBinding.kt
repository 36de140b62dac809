/*
 * Kodein provider that builds a LabourImportationsViewModel, creating a new instance on each call.
 * It fills the view model from four container lookups: the summaries use case, the dashboard use
 * case, the user-detail use case and the error handler, each found through its own type token.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.labour_importation.list.LabourImportationsViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object LabourImportationsViewModelBinding : (NoArgBindingKodein<*>) -> LabourImportationsViewModel {
    /**
     * Constructor arguments are positional, so the lookups must stay in the order summaries,
     * dashboard, user detail, error handler.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): LabourImportationsViewModel =
        LabourImportationsViewModel(
            kodein.dkodein.Instance(TT(LabourImportationsSummariesUseCaseType()), null),
            kodein.dkodein.Instance(TT(LabourImportationsDashboardUseCaseType()), null),
            kodein.dkodein.Instance(TT(LabourImportationsUserDetailedUseCaseType()), null),
            kodein.dkodein.Instance(TT(ErrorHandlerType()), null)
        )
}
