/*
 * Captures AsyncUseCase<Boolean, UserDetailed>, the type DeliveryRequestsRefreshTokenProvider
 * casts its creator's result to.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class DeliveryRequestsRefreshUserUseCaseTypeRef :
    TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
