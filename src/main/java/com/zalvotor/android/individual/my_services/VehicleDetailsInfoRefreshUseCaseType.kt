/*
 * Kodein type token for an asynchronous use case that takes a String and produces VehicleInfo.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VehicleInfo
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class VehicleDetailsInfoRefreshUseCaseType :
    TypeReference<AsyncUseCase<String, VehicleInfo>>()
