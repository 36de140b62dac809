/*
 * Kodein type token for AsyncUseCase<Boolean, UserDetailed>, the same type that
 * VehicleDetailsRefreshedUserUseCaseType captures.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class VehicleDetailsUserUseCaseType : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
