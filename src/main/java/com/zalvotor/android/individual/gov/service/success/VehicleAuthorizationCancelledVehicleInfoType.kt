/*
 * Type token that keeps the generic LocalDataSource<VehicleInfo> as a key for the vehicle cache
 * lookup.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.VehicleInfo
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class VehicleAuthorizationCancelledVehicleInfoType : TypeReference<LocalDataSource<VehicleInfo>>()
