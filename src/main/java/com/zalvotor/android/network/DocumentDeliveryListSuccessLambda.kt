/*
 * Converts a parsed document delivery list body into a Success outcome. It acts as a suspending
 * function object that takes the body and the response headers.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.DocumentDeliveryListModel
import com.zalvotor.android.network.models.DocumentDeliveryListResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

public object DocumentDeliveryListSuccessLambda : suspend (DocumentDeliveryListResponse, Headers) ->
Outcome.Success<DocumentDeliveryListModel> {
    /**
     * Only the body is read, and the result is always a Success.
     */
    override suspend fun invoke(response: DocumentDeliveryListResponse, headers: Headers): Outcome.Success<DocumentDeliveryListModel> =
        Outcome.success(response.toDomain())
}
