/*
 * Kodein type key for AsyncUseCase<GetMyVehicles.Input, List<VehicleItem>>, naming the same type
 * as MyVehiclesGetMyVehiclesBindType.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.list.usecase.GetMyVehicles
import com.zalvotor.android.individual.vehicles.list.usecase.VehicleItem
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class MyVehiclesRefreshGetMyVehiclesType :
    TypeReference<AsyncUseCase<GetMyVehicles.Input, List<VehicleItem>>>()
