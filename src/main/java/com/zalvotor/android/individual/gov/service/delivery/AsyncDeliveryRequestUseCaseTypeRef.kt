/*
 * Kodein type token keeping the full generic signature of the async use case that turns
 * DeliveryDetails into a DeliveryRequestTransaction.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.DeliveryRequestTransaction
import com.zalvotor.android.individual.gov.service.delivery.details.DeliveryDetails
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class AsyncDeliveryRequestUseCaseTypeRef : TypeReference<AsyncUseCase<DeliveryDetails, DeliveryRequestTransaction>>()
