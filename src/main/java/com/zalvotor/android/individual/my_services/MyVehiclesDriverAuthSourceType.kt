/*
 * Kodein type key for a LocalDataSource of VehicleDriverAuthorizationSummary lists;
 * MyVehiclesRepositoryBinding resolves it fifth.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VehicleDriverAuthorizationSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class MyVehiclesDriverAuthSourceType :
    TypeReference<LocalDataSource<List<VehicleDriverAuthorizationSummary>>>()
