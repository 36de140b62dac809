/*
 * Kodein type token for an asynchronous use case that maps a Boolean input to UserDetailed.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class VehicleDetailsRefreshedUserUseCaseType :
    TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
