/*
 * Captures the full generic use-case type, keeping its GetMyVehicles.Input and List<VehicleItem>
 * arguments at runtime, so Kodein can match it as one binding key.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.list.usecase.GetMyVehicles
import com.zalvotor.android.individual.vehicles.list.usecase.VehicleItem
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class MyVehiclesListUseCaseType : TypeReference<AsyncUseCase<GetMyVehicles.Input, List<VehicleItem>>>()
