/*
 * Converts a Taqdeer request list response into domain summaries and wraps them in a success
 * outcome. The declared return type means this step never yields an error outcome itself.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.TaqdeerRequestSummaryModel
import com.zalvotor.android.network.models.TaqdeerRequestListResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

suspend fun mapTaqdeerRequestsContinuation(
    response: TaqdeerRequestListResponse,
    headers: Headers,
): Outcome.Success<List<TaqdeerRequestSummaryModel>> {
    return Outcome.success(response.toDomain())
}
