package com.zalvotor.android.network

import com.zalvotor.android.data.model.VehicleDriverAuthorizationSummary
import com.zalvotor.android.network.models.VehicleAuthorizationSummaryListResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

class AuthorizationSummaryMapper {
    /**
     * The headers are ignored, so any response body becomes a success, never an error or empty.
     */
    suspend fun bind(
        response: VehicleAuthorizationSummaryListResponse,
        @Suppress("UNUSED_PARAMETER") headers: Headers,
    ): Outcome.Success<List<VehicleDriverAuthorizationSummary>> =
        Outcome.success(response.toDomain())
}
