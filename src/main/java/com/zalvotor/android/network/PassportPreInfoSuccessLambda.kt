/*
 * Converts a parsed passport pre-info body into a Success outcome. It acts as a suspending
 * function object over the body and the response headers, and it does not read the headers.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PassportPreInfo
import com.zalvotor.android.network.models.PassportPreInfoResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

public object PassportPreInfoSuccessLambda : suspend (PassportPreInfoResponse, Headers) ->
Outcome.Success<PassportPreInfo> {
    override suspend fun invoke(response: PassportPreInfoResponse, headers: Headers): Outcome.Success<PassportPreInfo> =
        Outcome.success(response.toDomain())
}
