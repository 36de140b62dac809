/*
 * Kodein type token for a local data source that holds lists of vehicle driver authorization
 * summaries.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VehicleDriverAuthorizationSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class VehicleDriverCacheType :
    TypeReference<LocalDataSource<List<VehicleDriverAuthorizationSummary>>>()
