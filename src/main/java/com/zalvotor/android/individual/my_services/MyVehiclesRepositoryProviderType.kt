/*
 * Another Kodein type key naming VehicleRepository, equal to MyVehiclesRepositoryBindType's type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.VehicleRepository
import org.kodein.di.TypeReference

class MyVehiclesRepositoryProviderType : TypeReference<VehicleRepository>()
