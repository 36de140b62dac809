/*
 * Keeps the full AsyncUseCase<Unit, DeliveryRequestsList> type as a Kodein key, so a lookup
 * matches that exact parameterisation.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.DeliveryRequestsList
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class DeliveryRequestsViewModelListUseCaseTypeRef : TypeReference<AsyncUseCase<Unit, DeliveryRequestsList>>()
