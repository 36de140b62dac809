package com.zalvotor.android.network

import com.zalvotor.android.data.model.DeliveryDocument
import com.zalvotor.android.network.models.DeliveryDocumentModelResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

/**
 * Headers are ignored. This mapping always returns success, so no empty or error outcome comes
 * from this step.
 */
class DeliveryDocumentMapperLambda :
    suspend (DeliveryDocumentModelResponse, Headers) -> Outcome.Success<DeliveryDocument> {
    override suspend fun invoke(
        response: DeliveryDocumentModelResponse,
        headers: Headers,
    ): Outcome.Success<DeliveryDocument> = Outcome.success(data = response.toDomain())
}
