/*
 * Kodein key for AsyncUseCase<Boolean, UserDetailed>, the first use case that
 * DeliveryRequestsViewModelProvider fetches.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class DeliveryRequestsViewModelUserDetailedTypeRef : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
