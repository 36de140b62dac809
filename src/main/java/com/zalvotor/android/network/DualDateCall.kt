/*
 * Requests a date in its dual form from the service and suspends until the HTTP response arrives.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.network.model.DualDateResponse
import retrofit2.Response

class DualDateCall {
    /**
     * Only the date and dateFormat arguments are sent to the service.
     */
    suspend fun createDualDate(
        service: EvdaraIndividualService,
        userId: String,
        date: String,
        dateFormat: String
    ): Response<DualDateResponse> = service.getDualDate(
        date,
        dateFormat
    ).await()
}
