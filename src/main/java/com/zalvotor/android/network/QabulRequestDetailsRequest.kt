/*
 * Fetches the details of one Qabul request, picked by user id and label, and returns the raw
 * Retrofit Response unchecked.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.QabulRequestSummaryResponse
import com.zalvotor.android.network.service.EvdaraIndividualService

import retrofit2.Response

class QabulRequestDetailsRequest {
  suspend fun create(
    service: EvdaraIndividualService,
    userId: String,
    label: String
  ): Response<QabulRequestSummaryResponse> {
    return service.getQabulRequestDetails(userId, label).await()
  }
}
