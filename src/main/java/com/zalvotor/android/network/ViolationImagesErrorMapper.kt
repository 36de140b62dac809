/*
 * Maps error responses for violation images to an outcome, treating some status codes as having no
 * data rather than as a failure.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.ViolationImagesList
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object ViolationImagesErrorMapper : (ErrorListResponse, Int) -> Outcome<ViolationImagesList> {
    override fun invoke(errorResponse: ErrorListResponse, statusCode: Int): Outcome<ViolationImagesList> =
        when (statusCode) {
            // For example, a 404 gives an empty outcome and drops the error body, while a 400 or
            // 500 becomes an error carrying that code.
            409, 404, 501 -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(statusCode))
        }
}
