/*
 * Kodein type key for StateRenderer<MyVehiclesViewModel.VehiclesObject>, the same type
 * MyVehiclesStateRendererBindType names.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.list.MyVehiclesViewModel
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class MyVehiclesStateRendererProviderType :
    TypeReference<StateRenderer<MyVehiclesViewModel.VehiclesObject>>()
