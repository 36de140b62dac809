/*
 * Kodein type key for LocalDataSource<VehicleInfo>, the third argument resolved by
 * MyVehiclesRepositoryBinding.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VehicleInfo
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class MyVehiclesVehicleInfoSourceType : TypeReference<LocalDataSource<VehicleInfo>>()
