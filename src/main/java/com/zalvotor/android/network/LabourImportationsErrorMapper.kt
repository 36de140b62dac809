/*
 * Maps a failed labour-importations call to a domain outcome, treating some statuses as having no
 * data.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.LabourImportationsSummary
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain
import java.net.HttpURLConnection

object LabourImportationsErrorMapper {
    fun mapLabourImportationsError(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ): Outcome<List<LabourImportationsSummary>> {
        // The statuses 409, 404 and 501 yield Outcome.empty(). Any other code, such as 500, yields
        // Outcome.error built from the response and that code.
        return when (statusCode) {
            HttpURLConnection.HTTP_CONFLICT,
            HttpURLConnection.HTTP_NOT_FOUND,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(statusCode))
        }
    }
}
