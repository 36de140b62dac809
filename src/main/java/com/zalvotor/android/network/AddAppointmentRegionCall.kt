/*
 * Builds the signed-in user's request that adds an appointment region, taking the sector, region,
 * services and city from the given lambda and sending them for the stored user.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.AddRegionRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import kotlinx.coroutines.Deferred
import retrofit2.Response

internal class AddAppointmentRegionCall(
    private val lambda: AddAppointmentRegionLambda,
    private val service: EvdaraIndividualService,
    private val userId: String
) : () -> Deferred<Response<Unit>> {

    override fun invoke(): Deferred<Response<Unit>> {
        val sector = lambda.sector.name
        val body = AddRegionRequestBody(lambda.regionId, lambda.services, lambda.cityId)
        // The Deferred is returned without being awaited, so the caller decides when to wait.
        return service.addAppointmentRegion(userId, sector, body)
    }
}
