/*
 * Captures LocalDataSource<List<Vehicle>> as a Kodein TypeReference, so the list element type
 * survives erasure.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.Vehicle
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class VehicleListCacheBind : TypeReference<LocalDataSource<List<Vehicle>>>()
