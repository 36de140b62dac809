/*
 * Kodein type token for VehicleRepository, the same type as VehicleDetailsRepositoryType.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.VehicleRepository
import org.kodein.di.TypeReference

class VehicleDetailsRepositoryProviderType :
    TypeReference<VehicleRepository>()
