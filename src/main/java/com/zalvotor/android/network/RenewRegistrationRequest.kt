/*
 * Sends a vehicle registration renewal for a fixed request id and copies the user id into a
 * reference the caller shares.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.VehicleRegistrationPreInfoBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import kotlin.jvm.internal.Ref
import retrofit2.Response

internal class RenewRegistrationRequest(
    private val userIdRef: Ref.ObjectRef<String>,
    private val requestId: String
) {
    suspend fun create(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<Unit> {
        // Hand the user id back to the caller
        userIdRef.element = userId
        val body = VehicleRegistrationPreInfoBody(true)
        // The reference is set before this call, so it holds the id even if the request fails.
        return service.renewVehicleRegistration(userId, requestId, body).await()
    }
}
