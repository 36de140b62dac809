/*
 * Kodein type key for AsyncUseCase<GetMyVehicles.Input, List<VehicleItem>>; the subclass keeps
 * both generic arguments, which erasure would drop.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.list.usecase.GetMyVehicles
import com.zalvotor.android.individual.vehicles.list.usecase.VehicleItem
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class MyVehiclesGetMyVehiclesBindType :
    TypeReference<AsyncUseCase<GetMyVehicles.Input, List<VehicleItem>>>()
