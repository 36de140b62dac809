/*
 * Kodein type token that captures the VehicleDetailsViewModel type for lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.details.VehicleDetailsViewModel
import org.kodein.di.TypeReference

class VehicleDetailsViewModelType : TypeReference<VehicleDetailsViewModel>()
