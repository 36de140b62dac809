/*
 * Kodein type token for a local data source of VehicleInfo, keeping the full generic type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.VehicleInfo
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class VehicleAuthorizationVehicleInfoSourceType : TypeReference<LocalDataSource<VehicleInfo>>()
