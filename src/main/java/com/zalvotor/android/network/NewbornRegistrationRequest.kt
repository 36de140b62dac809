/*
 * Fetches one newborn registration, picked by user id and label, and returns the raw Retrofit
 * Response without checking its status.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.NewbornRegistrationResponse
import com.zalvotor.android.network.service.EvdaraIndividualService

import retrofit2.Response

class NewbornRegistrationRequest {
  suspend fun create(
    service: EvdaraIndividualService,
    userId: String,
    label: String
  ): Response<NewbornRegistrationResponse> {
    return service.getNewbornRegistration(userId, label).await()
  }
}
