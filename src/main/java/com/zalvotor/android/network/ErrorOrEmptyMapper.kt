package com.zalvotor.android.network

import com.zalvotor.android.data.model.DeliveryDocument
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain
import java.net.HttpURLConnection

// Conflict, not found and not implemented map to an empty outcome, other codes to an error
object ErrorOrEmptyMapper {
    fun toErrorOrEmpty(errorResponse: ErrorListResponse, statusCode: Int): Outcome<DeliveryDocument> =
        if (statusCode == HttpURLConnection.HTTP_CONFLICT || statusCode == HttpURLConnection.HTTP_NOT_FOUND || statusCode == HttpURLConnection.HTTP_NOT_IMPLEMENTED) {
            Outcome.empty()
        } else {
            Outcome.error(errorResponse.toDomain(statusCode))
        }
}
