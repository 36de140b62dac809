/*
 * Sends an add-region request for an anonymous appointment, combining the user id with sector,
 * region, services and city read from outer.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.AddRegionRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import kotlinx.coroutines.Deferred
import retrofit2.Response

internal class AddAnonymousAppointmentRegionCall(
    private val outer: AddAppointmentRegionLambda,
    private val service: EvdaraIndividualService,
    private val userId: String,
) {
    operator fun invoke(): Deferred<Response<Unit>> {
        // Nothing is awaited here, so the caller gets back the pending Deferred.
        return service.addAnonymousAppointmentRegion(
            userId,
            outer.sector.name,
            AddRegionRequestBody(outer.regionId, outer.services, outer.cityId),
        )
    }
}
