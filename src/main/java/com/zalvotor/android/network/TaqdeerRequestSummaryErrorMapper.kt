/*
 * Converts a failed request-summary response into an error Outcome, whatever the status code.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.TaqdeerRequestSummaryModel
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object TaqdeerRequestSummaryErrorMapper : (ErrorListResponse, Int) -> Outcome.Error<TaqdeerRequestSummaryModel> {


    /**
     * Both invoke and toError build the same error from the body and the code, so the object can
     * be passed as a function value or called by name.
     */
    override fun invoke(
        errorResponse: ErrorListResponse,
        responseCode: Int
    ): Outcome.Error<TaqdeerRequestSummaryModel> =
        Outcome.error(errorResponse.toDomain(responseCode))

    fun toError(
        errorResponse: ErrorListResponse,
        statusCode: Int,
    ): Outcome.Error<TaqdeerRequestSummaryModel> =
        Outcome.error(errorResponse.toDomain(statusCode))
}
