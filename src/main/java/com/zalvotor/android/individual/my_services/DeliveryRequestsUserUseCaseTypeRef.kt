/*
 * Records AsyncUseCase<Boolean, UserDetailed>, the same type
 * DeliveryRequestsRefreshUserUseCaseTypeRef names.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class DeliveryRequestsUserUseCaseTypeRef : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
