/*
 * Turns a failed Bayanati authorization fetch into an Outcome, treating some statuses as having no
 * authorizations.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.BayanatiAuthorization
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object BayanatiAuthorizationErrorHandler {

    fun mapError(errorResponse: ErrorListResponse, statusCode: Int): Outcome<List<BayanatiAuthorization>> =
        if (statusCode == 404 || statusCode == 409)
            Outcome.empty<List<BayanatiAuthorization>>()
        else Outcome.error<List<BayanatiAuthorization>>(errorResponse.toDomain(statusCode))

}
