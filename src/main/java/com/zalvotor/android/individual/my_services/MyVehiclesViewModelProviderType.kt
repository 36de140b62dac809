/*
 * Kodein type key for MyVehiclesViewModel, the same type MyVehiclesViewModelBindType names.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.list.MyVehiclesViewModel
import org.kodein.di.TypeReference

class MyVehiclesViewModelProviderType : TypeReference<MyVehiclesViewModel>()
