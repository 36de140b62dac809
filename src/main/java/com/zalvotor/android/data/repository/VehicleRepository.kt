/*
 * Serves vehicle lists, co-owner and driver authorization summaries, and single-vehicle details,
 * each through its own LocalDataSource, passing getCachedOrNetwork a lambda that calls
 * IndividualRemote and stores the result back into that same cache via doOnSuccess. Vehicle
 * details read the vehicle-list cache, so loading getMyVehicles first lets details fill a missing
 * image.
 */
package com.zalvotor.android.data.repository

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Vehicle
import com.zalvotor.android.data.model.VehicleCoOwnerAuthorizationSummary
import com.zalvotor.android.data.model.VehicleDriverAuthorizationSummary
import com.zalvotor.android.data.model.VehicleInfo
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess
import com.zenrenex.data.model.map

/**
 * The details cache is stored per vehicle id, while the other three caches each hold one whole
 * list.
 */
class VehicleRepository(
    private val individualRemote: IndividualRemote,
    private val myVehiclesCache: LocalDataSource<List<Vehicle>>,
    private val vehicleDetailsCache: LocalDataSource<VehicleInfo>,
    private val vehicleCoOwnerAuthorizationsCache: LocalDataSource<List<VehicleCoOwnerAuthorizationSummary>>,
    private val vehicleAuthorizationsCache: LocalDataSource<List<VehicleDriverAuthorizationSummary>>
) {
    /**
     * fetchFromServer is forwarded unchanged to getCachedOrNetwork.
     */
    suspend fun getMyVehicles(fetchFromServer: Boolean): Outcome<List<Vehicle>> = myVehiclesCache.getCachedOrNetwork(
        fetchFromServer = fetchFromServer
    ) {
        individualRemote.getMyVehicles().doOnSuccess { vehicles ->
            myVehiclesCache.store(data = vehicles)
        }
    }

    suspend fun getCoOwnerAuthorizations(fetchFromServer: Boolean): Outcome<List<VehicleCoOwnerAuthorizationSummary>> =
        vehicleCoOwnerAuthorizationsCache.getCachedOrNetwork(
            fetchFromServer = fetchFromServer
        ) {
            individualRemote.getVehicleCoOwnerAuthorizations().doOnSuccess { vehicles ->
                vehicleCoOwnerAuthorizationsCache.store(data = vehicles)
            }
        }

    suspend fun getVehicleAuthorizations(fetchFromServer: Boolean): Outcome<List<VehicleDriverAuthorizationSummary>> =
        vehicleAuthorizationsCache.getCachedOrNetwork(
            fetchFromServer = fetchFromServer
        ) {
            individualRemote.getVehicleDriverAuthorizations().doOnSuccess { vehicles ->
                vehicleAuthorizationsCache.store(data = vehicles)
            }
        }

    /**
     * Unlike the list getters, this takes no fetchFromServer flag and keys the cache by vehicleId.
     */
    suspend fun getVehicleDetails(vehicleId: String): Outcome<VehicleInfo> = vehicleDetailsCache.getCachedOrNetwork(
        id = vehicleId,
    ) {
        individualRemote.getVehiclesDetails(vehicleId)
            .map {
                if (it.image == null) {
                    // Take the image from the matching vehicle in the cached vehicle list
                    val cachedVehicle = myVehiclesCache.get()?.firstOrNull { it.vehicleId == vehicleId }
                    // If the list cache is empty or has no matching id, vehicleImage becomes null,
                    // and if vehicle is null it stays null; the patched copy, not the raw
                    // response, is what gets cached.
                    it.copy(vehicle = it.vehicle?.copy(vehicleImage = cachedVehicle?.vehicleImage))
                } else it
            }
            .doOnSuccess { vehicles ->
                vehicleDetailsCache.store(vehicleId, vehicles)
            }
    }
}
