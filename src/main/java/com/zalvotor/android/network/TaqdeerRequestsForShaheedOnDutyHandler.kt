package com.zalvotor.android.network

import com.zalvotor.android.data.model.TaqdeerRequestSummaryModel
import com.zalvotor.android.network.models.TaqdeerRequestListResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

internal class TaqdeerRequestsForShaheedOnDutyHandler {
    suspend fun createWithResponse(
        response: TaqdeerRequestListResponse,
        headers: Headers,
    ): Outcome.Success<List<TaqdeerRequestSummaryModel>> {
        return Outcome.success(response.toDomain())
    }
}
