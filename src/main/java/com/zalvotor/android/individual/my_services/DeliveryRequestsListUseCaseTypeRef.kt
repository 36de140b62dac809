/*
 * Captures AsyncUseCase<Unit, DeliveryRequestsList>, a use case that takes no real input, as a
 * full Kodein type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.DeliveryRequestsList
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class DeliveryRequestsListUseCaseTypeRef :
    TypeReference<AsyncUseCase<Unit, DeliveryRequestsList>>()
