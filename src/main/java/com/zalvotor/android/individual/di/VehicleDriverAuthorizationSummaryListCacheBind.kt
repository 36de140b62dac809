/*
 * Captures LocalDataSource<List<VehicleDriverAuthorizationSummary>> as a Kodein TypeReference, so
 * the nested element type survives generic erasure.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.VehicleDriverAuthorizationSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class VehicleDriverAuthorizationSummaryListCacheBind :
    TypeReference<LocalDataSource<List<VehicleDriverAuthorizationSummary>>>()
