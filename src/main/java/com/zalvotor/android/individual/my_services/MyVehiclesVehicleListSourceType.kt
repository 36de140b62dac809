/*
 * Kodein type key for LocalDataSource<List<Vehicle>>, the second argument resolved by
 * MyVehiclesRepositoryBinding.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.Vehicle
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class MyVehiclesVehicleListSourceType : TypeReference<LocalDataSource<List<Vehicle>>>()
