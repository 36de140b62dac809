/*
 * Kodein type token for a local data source that holds a single VehicleInfo.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VehicleInfo
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class VehicleInfoCacheType : TypeReference<LocalDataSource<VehicleInfo>>()
