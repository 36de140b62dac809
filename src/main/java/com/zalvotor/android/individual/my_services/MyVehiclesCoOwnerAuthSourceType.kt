/*
 * Kodein type key for a LocalDataSource of VehicleCoOwnerAuthorizationSummary lists, read by
 * MyVehiclesRepositoryBinding.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VehicleCoOwnerAuthorizationSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class MyVehiclesCoOwnerAuthSourceType :
    TypeReference<LocalDataSource<List<VehicleCoOwnerAuthorizationSummary>>>()
