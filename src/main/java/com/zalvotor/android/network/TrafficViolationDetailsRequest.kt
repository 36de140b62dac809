/*
 * Fetches traffic violation details for a user and label, and records the user id in a holder the
 * caller owns.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.TrafficViolationDetailsResponse
import com.zalvotor.android.network.service.EvdaraIndividualService

import kotlin.jvm.internal.Ref

import retrofit2.Response

class TrafficViolationDetailsRequest {
  suspend fun create(
    service: EvdaraIndividualService,
    userId: String,
    userIdHolder: Ref.ObjectRef<String>,
    label: String
  ): Response<TrafficViolationDetailsResponse> {
    // This is set before the request, so the caller sees it even if awaiting throws.
    userIdHolder.element = userId
    return service.getTrafficViolationDetails(userId, label).await()
  }
}
