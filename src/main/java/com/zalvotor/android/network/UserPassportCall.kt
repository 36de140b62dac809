/*
 * Fetches the given user's passport and returns the raw Retrofit Response, with status checks left
 * to the caller.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.PassportResponse
import com.zalvotor.android.network.service.EvdaraIndividualService

import retrofit2.Response

class UserPassportCall {
  suspend fun create(
    service: EvdaraIndividualService,
    userId: String
  ): Response<PassportResponse> {
    return service.getUserPassport(userId).await()
  }
}
