/*
 * Builds a new DeliveryRequestDetailsViewModel on each invoke by resolving its five constructor
 * arguments from the binding context's direct Kodein. The request id is the String bound under the
 * tag "deliveryRequestId". The use case, error handler, preferences and date formatter are looked
 * up with a null tag, so they must be bound untagged.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.DeliveryRequestSummaryModel
import com.zalvotor.android.individual.my_services.document_delivery.details.DeliveryRequestDetailsViewModel
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object DeliveryRequestDetailsViewModelFactory :
    (NoArgBindingKodein<out Any>) -> DeliveryRequestDetailsViewModel {
    /**
     * Each anonymous TypeReference object records its full generic type, so AsyncUseCase<String,
     * DeliveryRequestSummaryModel> is matched on both type arguments.
     */
    override fun invoke(kodein: NoArgBindingKodein<out Any>) =
        DeliveryRequestDetailsViewModel(
            requestId = kodein.dkodein.Instance(TT(object :
                TypeReference<String>() {}), "deliveryRequestId"),
            requestDetailsUseCase = kodein.dkodein.Instance(TT(object :
                TypeReference<AsyncUseCase<String, DeliveryRequestSummaryModel>>() {}), null),
            errorHandler = kodein.dkodein.Instance(TT(object :
                TypeReference<ErrorHandler>() {}), null),
            appPreferences = kodein.dkodein.Instance(TT(object : TypeReference<AppPreferences>() {}), null),
            dateFormatter = kodein.dkodein.Instance(TT(object : TypeReference<DateFormatter>() {}), null)
        )
}
