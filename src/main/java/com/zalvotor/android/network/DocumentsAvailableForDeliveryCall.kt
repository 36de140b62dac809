/*
 * Fetches the documents available for delivery for one user, waiting on the service call and
 * returning the raw Retrofit response for the caller to map.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.DocumentDeliveryListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal object DocumentsAvailableForDeliveryCall {

    suspend fun createRequest(service: EvdaraIndividualService,
                              userId: String): Response<DocumentDeliveryListResponse> {
        return service.getDocumentsAvailableForDelivery(userId)
            .await()
    }
}
