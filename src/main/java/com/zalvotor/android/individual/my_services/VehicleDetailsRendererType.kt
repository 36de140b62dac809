/*
 * Kodein type token capturing StateRenderer<VehicleDetailsViewModel.VehicleObject>, so lookups
 * keep the generic argument despite erasure.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.details.VehicleDetailsViewModel
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class VehicleDetailsRendererType : TypeReference<StateRenderer<VehicleDetailsViewModel.VehicleObject>>()
