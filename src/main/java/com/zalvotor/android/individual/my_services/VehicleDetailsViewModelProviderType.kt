/*
 * Kodein type token for VehicleDetailsViewModel, the same type as VehicleDetailsViewModelType.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.details.VehicleDetailsViewModel
import org.kodein.di.TypeReference

class VehicleDetailsViewModelProviderType :
    TypeReference<VehicleDetailsViewModel>()
