package com.zalvotor.android.network

import com.zalvotor.android.data.model.DocumentDeliveryListModel
import com.zalvotor.android.network.models.DocumentDeliveryListResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

class DocumentDeliveryListMapper {

    suspend fun createResponse(
        body: DocumentDeliveryListResponse,
        headers: Headers,
    ): Outcome.Success<DocumentDeliveryListModel> {
        // Headers are unused. A parsed body always becomes a success, never an error or empty.
        return Outcome.success(body.toDomain())
    }
}
