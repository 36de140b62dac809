/*
 * Converts a Taqdeer request summary response into its domain model and wraps the result in a
 * successful Outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.TaqdeerRequestSummaryModel
import com.zalvotor.android.network.models.TaqdeerRequestSummaryResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

class TaqdeerRequestDetailsHandler {

    suspend fun create(response: TaqdeerRequestSummaryResponse, headers: Headers): Outcome.Success<TaqdeerRequestSummaryModel> =
        Outcome.success(response.toDomain())
}
