/*
 * Fetches vehicle registration details from a path that is built from the location fixed at
 * construction.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.VehicleDetailsResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class VehicleRegistrationFetcher(
    private val impl: IndividualRemoteImpl,
    private val requestLocation: String
) : suspend (EvdaraIndividualService, String) -> Response<VehicleDetailsResponse> {

    /**
     * The path always comes from requestLocation through impl.buildApiPath, whatever location the
     * caller passes to invoke.
     */
    override suspend fun invoke(
        api: EvdaraIndividualService,
        location: String
    ): Response<VehicleDetailsResponse> =
        api.getVehicleRegistration(impl.buildApiPath(requestLocation)).await()
}
