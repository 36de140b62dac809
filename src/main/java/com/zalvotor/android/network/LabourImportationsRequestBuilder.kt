/*
 * Fetches labour importations for one user id and returns the raw Retrofit Response, leaving
 * status and body checks to the caller.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.LabourImportationsResponse
import com.zalvotor.android.network.service.EvdaraIndividualService

import retrofit2.Response

class LabourImportationsRequestBuilder {
  suspend fun create(
    service: EvdaraIndividualService,
    userId: String
  ): Response<LabourImportationsResponse> {
    return service.getLabourImportations(userId).await()
  }
}
