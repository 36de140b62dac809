/*
 * Converts a request-summary response body into its domain model and wraps it in a successful
 * outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.TaqdeerRequestSummaryModel
import com.zalvotor.android.network.models.TaqdeerRequestSummaryResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

internal class TaqdeerRequestSummaryMapper : suspend (TaqdeerRequestSummaryResponse, Headers) -> Outcome.Success<TaqdeerRequestSummaryModel> {
    /**
     * Only the body feeds the result, and the result is always a success that wraps the converted
     * body.
     */
    override suspend fun invoke(
        response: TaqdeerRequestSummaryResponse,
        headers: Headers
    ): Outcome.Success<TaqdeerRequestSummaryModel> = Outcome.success(response.toDomain())
}
