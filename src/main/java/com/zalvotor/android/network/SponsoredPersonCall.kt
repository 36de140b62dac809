/*
 * Fetches the details of one sponsored person, picked by user id and label, as a raw Retrofit
 * Response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.PersonDetailResponse
import com.zalvotor.android.network.service.EvdaraIndividualService

import retrofit2.Response

class SponsoredPersonCall {
  suspend fun create(
    service: EvdaraIndividualService,
    userId: String,
    label: String
  ): Response<PersonDetailResponse> {
    return service.getSponsoree(userId, label).await()
  }
}
