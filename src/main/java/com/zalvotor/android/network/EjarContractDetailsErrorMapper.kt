/*
 * Turns an error-list response into a failed outcome for Ejar contract details.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.EjarContractDetails
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object EjarContractDetailsErrorMapper {
    /**
     * Every status code, including 404, yields an error, and none maps to an empty outcome.
     */
    fun mapEjarContractDetailsError(errorResponse: ErrorListResponse, statusCode: Int): Outcome.Error<EjarContractDetails> {
        return Outcome.error(errorResponse.toDomain(statusCode))
    }
}
