/*
 * Maps a failed documents-available fetch to an Outcome holding the delivery list model.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.DocumentDeliveryListModel
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object DocumentsAvailableErrorHandler {

    fun mapError(errorResponse: ErrorListResponse, statusCode: Int): Outcome<DocumentDeliveryListModel> =
        // a 501 status maps to an empty result
        if (statusCode == 501)
            Outcome.empty<DocumentDeliveryListModel>()
        else Outcome.error(errorResponse.toDomain(statusCode))

}
