/*
 * Kodein type token for the use case that takes DeliveryDetails and yields a
 * DeliveryRequestTransaction. Subclassing TypeReference keeps both type arguments at runtime, so
 * this binding stays apart from other AsyncUseCase bindings.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.DeliveryRequestTransaction
import com.zalvotor.android.individual.gov.service.delivery.details.DeliveryDetails
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class DeliveryRequestUseCaseRef :
    TypeReference<AsyncUseCase<DeliveryDetails, DeliveryRequestTransaction>>()
