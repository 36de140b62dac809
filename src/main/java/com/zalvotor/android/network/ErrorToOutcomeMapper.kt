/*
 * Maps a failed response for iqama details to an outcome, choosing between empty and error by HTTP
 * status.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.IqamaDetailsInfo
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain
import java.net.HttpURLConnection

object ErrorToOutcomeMapper {

    // These statuses mean there is no data rather than a failure
    fun mapError(errorResponse: ErrorListResponse, statusCode: Int): Outcome<IqamaDetailsInfo> {
        // A 404 gives an empty outcome; a 500 reaches else and becomes an error built from the
        // body and that status.
        return when (statusCode) {
            HttpURLConnection.HTTP_CONFLICT,
            HttpURLConnection.HTTP_NOT_FOUND,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED -> Outcome.empty()

            else -> Outcome.error(errorResponse.toDomain(statusCode))
        }
    }
}
