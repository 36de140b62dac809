/*
 * Kodein binding factory that assembles a ReviewDeliveryDetailsViewModel from six container
 * instances. Each dependency is fetched untagged through a type token, so generic use cases with
 * different type arguments resolve to distinct bindings instead of colliding after erasure. The
 * fetched values are passed to the constructor by position, so their order must match its
 * parameters.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.DeliveryRequestTransaction
import com.zalvotor.android.individual.gov.service.delivery.details.DeliveryDetails
import com.zalvotor.android.individual.gov.service.delivery.review.ReviewDeliveryDetailsViewModel
import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object ReviewDeliveryDetailsViewModelBinding : (NoArgBindingKodein<*>) -> ReviewDeliveryDetailsViewModel {
    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): ReviewDeliveryDetailsViewModel {
        //region fields
        val deliveryDetails: DeliveryDetails = noArgBindingKodein.dkodein.Instance(TT(DeliveryDetailsTypeRef()), null)
        // This and the next two use cases share the AsyncUseCase raw type, and only the type
        // arguments captured by their tokens tell Kodein which binding to return.
        val deliveryRequestUseCase: AsyncUseCase<DeliveryDetails, DeliveryRequestTransaction> = noArgBindingKodein.dkodein.Instance(TT(AsyncDeliveryRequestUseCaseTypeRef()), null)
        val unitStringUseCase: AsyncUseCase<Unit, String> = noArgBindingKodein.dkodein.Instance(TT(AsyncUnitStringUseCaseTypeRef()), null)
        val errorHandler: ErrorHandler = noArgBindingKodein.dkodein.Instance(TT(ErrorHandlerTypeRef()), null)
        val isServiceValidUseCase: AsyncUseCase<IsServiceValid.Input, Unit> = noArgBindingKodein.dkodein.Instance(
            TT(AsyncIsServiceValidInputUseCaseTypeRef()), null)
        val appPreferences: AppPreferences = noArgBindingKodein.dkodein.Instance(TT(AppPreferencesTypeRef()), null)
        //endregion

        return ReviewDeliveryDetailsViewModel(
            deliveryDetails,
            deliveryRequestUseCase,
            unitStringUseCase,
            errorHandler,
            isServiceValidUseCase,
            appPreferences
        )

    }
}
