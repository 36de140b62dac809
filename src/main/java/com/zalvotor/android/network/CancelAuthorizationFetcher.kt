/*
 * Cancels the service authorization for an operation id fixed at construction, on behalf of the
 * user passed to each call.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

object OperationFetchers {

    class CancelAuthorizationFetcher(
        private val operationId: String
    ) {
        suspend fun create(
            apiService: EvdaraIndividualService,
            userId: String
        ): Response<Unit> {
            // The Response is returned as is, with no status check here.
            return apiService.cancelServiceAuthorization(userId, operationId).await()
        }
    }

}
