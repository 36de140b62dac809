/*
 * Kodein binding function that builds a new EjarContractsListViewModel on each call from three
 * untagged bindings: the error handler, the detailed-user use case and the contracts use case.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.rental_contracts.list.EjarContractsListViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object RentalContractsListViewModelFactory : (NoArgBindingKodein<Any?>) -> EjarContractsListViewModel {
    /**
     * The lookups are positional, so their order must match the view model constructor.
     */
    override fun invoke(receiver: NoArgBindingKodein<Any?>) = EjarContractsListViewModel(
            receiver.dkodein.Instance(TT(RentalContractsErrorHandlerType()), null),
            receiver.dkodein.Instance(TT(RentalContractsUserDetailedUseCaseType()), null),
            receiver.dkodein.Instance(TT(RentalContractsContractsUseCaseType()), null)
    )
}
