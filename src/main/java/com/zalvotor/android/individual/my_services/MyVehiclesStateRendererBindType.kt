/*
 * Kodein type key for StateRenderer<MyVehiclesViewModel.VehiclesObject>, kept intact at runtime by
 * subclassing TypeReference.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.list.MyVehiclesViewModel
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class MyVehiclesStateRendererBindType :
    TypeReference<StateRenderer<MyVehiclesViewModel.VehiclesObject>>()
