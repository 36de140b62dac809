/*
 * Fetches labour importation details for one tracking number, fixed at construction, on behalf of
 * the user given to createWith.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.LabourImportationsDetailsResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class LabourImportationsLambda(private val trackingNumber: String) {

    suspend fun createWith(
        service: EvdaraIndividualService, userId: String,
    ): Response<LabourImportationsDetailsResponse> {
        // The raw Response is returned unchecked.
        return service.getLabourImportationsDetails(userId, trackingNumber).await()
    }
}
