/*
 * Wraps the domain form of a delivery document response in a successful Outcome, and the headers
 * do not change the result.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.DeliveryDocumentModelResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

object DeliveryDocumentMapper {

    suspend fun mapResponse(
        response: DeliveryDocumentModelResponse,
        headers: Headers
    ) = Outcome.success(response.toDomain())
}
