/*
 * Captures the same LocalDataSource<List<Vehicle>> type as VehicleListCacheBind, as a distinct
 * TypeReference subclass.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.Vehicle
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class VehicleListCacheSingleton : TypeReference<LocalDataSource<List<Vehicle>>>()
