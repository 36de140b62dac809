/*
 * Type token that keeps the nested generic
 * LocalDataSource<List<VehicleDriverAuthorizationSummary>>, which erasure would otherwise drop, so
 * it can serve as the key for the driver-summaries cache.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.VehicleDriverAuthorizationSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class VehicleAuthorizationCancelledDriverSummariesType :
    TypeReference<LocalDataSource<List<VehicleDriverAuthorizationSummary>>>()
