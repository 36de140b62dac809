/*
 * Kodein type key naming VehicleRepository, the type MyVehiclesRepositoryBinding constructs.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.VehicleRepository
import org.kodein.di.TypeReference

class MyVehiclesRepositoryBindType : TypeReference<VehicleRepository>()
