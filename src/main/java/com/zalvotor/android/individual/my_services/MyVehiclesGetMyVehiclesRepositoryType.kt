/*
 * Kodein type key for VehicleRepository, resolved by MyVehiclesGetMyVehiclesBinding.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.VehicleRepository
import org.kodein.di.TypeReference

class MyVehiclesGetMyVehiclesRepositoryType : TypeReference<VehicleRepository>()
