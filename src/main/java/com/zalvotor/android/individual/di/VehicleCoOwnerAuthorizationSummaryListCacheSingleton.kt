/*
 * Captures the same LocalDataSource<List<VehicleCoOwnerAuthorizationSummary>> type as the Bind
 * class, as a distinct TypeReference subclass.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.VehicleCoOwnerAuthorizationSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class VehicleCoOwnerAuthorizationSummaryListCacheSingleton :
    TypeReference<LocalDataSource<List<VehicleCoOwnerAuthorizationSummary>>>()
