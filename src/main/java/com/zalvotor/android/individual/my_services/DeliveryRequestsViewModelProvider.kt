/*
 * Kodein no-arg provider that builds a DeliveryRequestsViewModel from five untagged lookups in the
 * receiver's direct Kodein, one for each type reference. It fetches a Boolean-to-UserDetailed use
 * case, a Unit-to-DeliveryRequestsList use case, an error handler, app preferences and an
 * authorization repository. These are passed to the constructor by position, in the order fetched,
 * so they must follow its parameter order. If any binding is missing, the lookup throws before the
 * view model is built.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.DeliveryRequestsList
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.my_services.document_delivery.list.DeliveryRequestsViewModel
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object DeliveryRequestsViewModelProvider : (NoArgBindingKodein<Any>) -> DeliveryRequestsViewModel {
    override fun invoke(receiver: NoArgBindingKodein<Any>): DeliveryRequestsViewModel {
        // auc and auc1 differ only in their generic arguments, which the type references keep
        // apart.
        val auc: AsyncUseCase<Boolean, UserDetailed> =
            receiver.dkodein.Instance(TT(DeliveryRequestsViewModelUserDetailedTypeRef()), null)
        val auc1: AsyncUseCase<Unit, DeliveryRequestsList> =
            receiver.dkodein.Instance(TT(DeliveryRequestsViewModelListUseCaseTypeRef()), null)
        val handler: ErrorHandler =
            receiver.dkodein.Instance(TT(DeliveryRequestsViewModelErrorHandlerTypeRef()), null)
        val preferences: AppPreferences =
            receiver.dkodein.Instance(TT(DeliveryRequestsViewModelPreferencesTypeRef()), null)
        val repository: AuthorizationRepository =
            receiver.dkodein.Instance(TT(DeliveryRequestsViewModelAuthorizationTypeRef()), null)
        return DeliveryRequestsViewModel(
            auc, auc1, handler, preferences, repository
        )
    }

}
