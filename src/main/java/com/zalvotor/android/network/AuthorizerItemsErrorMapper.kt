/*
 * Turns an error response for authorizer items into an Outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.AuthorizerItem
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object AuthorizerItemsErrorMapper {
    fun toOutcome(errorResponse: ErrorListResponse, statusCode: Int): Outcome<List<AuthorizerItem>> =
        when (statusCode) {
            404, 409 -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(statusCode))
        }
}
