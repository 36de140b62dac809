/*
 * Asks the service to extend a visit visa for the entry identified by a label.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.ExtendVisitVisaBody
import com.zalvotor.android.network.service.EvdaraIndividualService

class ExtendVisitVisaRequest(
    private val label: String
) {
    /**
     * Sends a freshly built ExtendVisitVisaBody that is constructed with no arguments.
     */
    suspend fun createContinuation(service: EvdaraIndividualService, userId: String) =
        service.extendVisitVisa(
            userId,
            label,
            ExtendVisitVisaBody()
        )
            .await()
}
