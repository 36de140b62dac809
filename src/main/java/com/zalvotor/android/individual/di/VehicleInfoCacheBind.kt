/*
 * Captures LocalDataSource<VehicleInfo> as a Kodein TypeReference, keeping the generic argument at
 * runtime.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.VehicleInfo
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class VehicleInfoCacheBind : TypeReference<LocalDataSource<VehicleInfo>>()
