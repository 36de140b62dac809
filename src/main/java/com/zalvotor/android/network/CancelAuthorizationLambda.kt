/*
 * Cancels a sent vehicle authorization: the vehicle and target are fixed at construction, and the
 * sending user is given per call.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class CancelAuthorizationLambda(
	private val vehicleId: String,
	private val targetUserId: String
) {

	suspend operator fun invoke(
		service: EvdaraIndividualService,
		userId: String
	): Response<Unit> {
		return service.cancelSentVehicleAuthorization(userId, vehicleId, targetUserId).await()
	}
}
