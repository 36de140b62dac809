/*
 * Kodein type token for a local data source that holds lists of vehicle co-owner authorization
 * summaries.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VehicleCoOwnerAuthorizationSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class VehicleCoOwnerCacheType :
    TypeReference<LocalDataSource<List<VehicleCoOwnerAuthorizationSummary>>>()
