/*
 * Maps a failed Iqama transaction response to an Outcome: statuses 404 and 501 give an empty
 * result, and any other status becomes an error built from the body.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.IqamaTransaction
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object IqamaErrorMapper {
    fun mapIqamaError(
        errorResponse: ErrorListResponse,
        statusCode: Int
    ): Outcome<IqamaTransaction> {
        return when (statusCode) {
            404, 501 -> Outcome.empty()
            else -> Outcome.error(
                errorResponse.toDomain(statusCode)
            )
        }
    }
}
