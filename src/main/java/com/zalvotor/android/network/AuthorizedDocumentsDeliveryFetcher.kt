/*
 * Wraps the service call that lists a user's authorized documents for a given delivery type,
 * suspending on await and returning the Retrofit Response so the caller can check status and body.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.DocumentDeliveryListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object AuthorizedDocumentsDeliveryFetcher {
    @JvmStatic
    suspend fun createFor(
        service: EvdaraIndividualService,
        userId: String,
        deliveryType: String,
    ): Response<DocumentDeliveryListResponse> {
        return service.getAuthorizedDocumentsAvailableForDelivery(
            userId,
            deliveryType,
        ).await()
    }
}
