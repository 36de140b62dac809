/*
 * Turns a failed iqama details call into an outcome, treating some status codes as having no data
 * rather than as a failure.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.IqamaDetailsInfo
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object IqamaDetailsErrorMapper : Function2<ErrorListResponse, Int, Outcome<IqamaDetailsInfo>> {
    override fun invoke(errorResponse: ErrorListResponse, statusCode: Int): Outcome<IqamaDetailsInfo> {
        return when (statusCode) {
            // For example, a 404 gives an empty outcome, while a 500 becomes an error with the
            // mapped error list.
            409, 404, 501 -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(statusCode))
        }
    }
}
