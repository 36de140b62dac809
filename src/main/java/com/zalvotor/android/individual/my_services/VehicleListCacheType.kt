/*
 * Kodein type token for a local data source that holds a list of Vehicle.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.Vehicle
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class VehicleListCacheType : TypeReference<LocalDataSource<List<Vehicle>>>()
