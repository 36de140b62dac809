package com.zalvotor.android.network

import com.zalvotor.android.data.model.QabulRejectReason
import com.zalvotor.android.network.models.QabulRejectReasonsResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

internal class QabulRejectReasonsSuccess {

    /**
     * Response headers are unused; the reasons list comes solely from converting the response
     * body.
     */
    suspend fun create(
        response: QabulRejectReasonsResponse,
        headers: Headers
    ): Outcome.Success<List<QabulRejectReason>> =
        Outcome.success(response.toDomain())
}
