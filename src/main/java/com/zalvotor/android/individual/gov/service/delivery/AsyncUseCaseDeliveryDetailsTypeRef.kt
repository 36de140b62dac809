/*
 * Supplies a Kodein type token for AsyncUseCase parameterised by DeliveryDetails and
 * DeliveryRequestTransaction; subclassing TypeReference keeps both type arguments.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.DeliveryRequestTransaction
import com.zalvotor.android.individual.gov.service.delivery.details.DeliveryDetails
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class AsyncUseCaseDeliveryDetailsTypeRef : TypeReference<AsyncUseCase<DeliveryDetails, DeliveryRequestTransaction>>()
