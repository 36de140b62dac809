/*
 * Type token that captures LocalDataSource<List<VehicleDriverAuthorizationSummary>> in full,
 * keeping it distinct from other list sources in Kodein.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.VehicleDriverAuthorizationSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class VehicleDriverAuthorizationSummaryListSourceType : TypeReference<LocalDataSource<List<VehicleDriverAuthorizationSummary>>>()
