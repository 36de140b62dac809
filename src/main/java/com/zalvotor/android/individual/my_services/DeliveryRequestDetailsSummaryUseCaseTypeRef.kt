/*
 * Captures AsyncUseCase<String, DeliveryRequestSummaryModel> whole, so Kodein can tell it apart
 * from use cases with other type arguments.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.DeliveryRequestSummaryModel
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class DeliveryRequestDetailsSummaryUseCaseTypeRef : TypeReference<AsyncUseCase<String, DeliveryRequestSummaryModel>>()
