package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.DeliveryRequestsList
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

/**
 * Subclassing preserves both generic arguments, which erasure would otherwise drop.
 */
class DeliveryRequestsListUseCaseTypeRef: TypeReference<AsyncUseCase<Unit, DeliveryRequestsList>>()
