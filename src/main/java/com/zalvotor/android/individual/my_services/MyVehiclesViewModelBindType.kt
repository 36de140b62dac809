/*
 * Kodein type key for MyVehiclesViewModel, with no generic arguments.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.list.MyVehiclesViewModel
import org.kodein.di.TypeReference

class MyVehiclesViewModelBindType : TypeReference<MyVehiclesViewModel>()
