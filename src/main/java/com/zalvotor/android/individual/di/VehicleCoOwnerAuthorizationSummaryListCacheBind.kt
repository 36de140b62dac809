/*
 * Captures LocalDataSource<List<VehicleCoOwnerAuthorizationSummary>> as a Kodein TypeReference, so
 * the nested element type survives generic erasure.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.VehicleCoOwnerAuthorizationSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class VehicleCoOwnerAuthorizationSummaryListCacheBind :
    TypeReference<LocalDataSource<List<VehicleCoOwnerAuthorizationSummary>>>()
