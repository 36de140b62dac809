/*
 * Builds a Success outcome from a parsed response body. It adds the user id given at construction,
 * because the body's conversion takes that id.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.SamisId
import com.zalvotor.android.network.models.SamisIdResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

/**
 * The id is fixed when the object is created, so each user needs a new instance.
 */
public class SamisIdSuccessLambda(
    private val userId: String,
) : suspend (SamisIdResponse, Headers) -> Outcome.Success<SamisId> {
    override suspend fun invoke(response: SamisIdResponse, headers: Headers): Outcome.Success<SamisId> =
        Outcome.success(response.toDomain(userId))
}
