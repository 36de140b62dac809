/*
 * Maps a bill response to its domain model and wraps it in a successful Outcome, and the headers
 * do not affect the result.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.FurijatBillResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

object FurijatBillMapper {

    suspend fun mapResponse(
        response: FurijatBillResponse,
        headers: Headers
    ) = Outcome.success(response.toDomain())
}
