/*
 * Captures the same LocalDataSource<VehicleInfo> type as VehicleInfoCacheBind, as a distinct
 * TypeReference subclass.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.VehicleInfo
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class VehicleInfoCacheSingleton : TypeReference<LocalDataSource<VehicleInfo>>()
