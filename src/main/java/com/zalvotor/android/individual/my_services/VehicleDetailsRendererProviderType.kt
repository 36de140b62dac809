/*
 * Kodein type token for a StateRenderer of VehicleDetailsViewModel.VehicleObject, the same type
 * that VehicleDetailsRendererType captures.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.details.VehicleDetailsViewModel
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class VehicleDetailsRendererProviderType :
    TypeReference<StateRenderer<VehicleDetailsViewModel.VehicleObject>>()
