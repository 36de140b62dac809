/*
 * Kodein type token that captures the VehicleRepository type for lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.VehicleRepository
import org.kodein.di.TypeReference

class VehicleDetailsRepositoryType : TypeReference<VehicleRepository>()
