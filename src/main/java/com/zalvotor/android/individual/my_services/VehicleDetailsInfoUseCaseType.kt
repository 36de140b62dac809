/*
 * Kodein type token for AsyncUseCase<String, VehicleInfo>, the same generic type that
 * VehicleDetailsInfoRefreshUseCaseType captures.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VehicleInfo
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class VehicleDetailsInfoUseCaseType :
    TypeReference<AsyncUseCase<String, VehicleInfo>>()
