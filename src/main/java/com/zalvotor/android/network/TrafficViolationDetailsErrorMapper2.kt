/*
 * Maps an error body and HTTP status code to an Error outcome for traffic violation details. No
 * status code gives Empty here.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.TrafficViolationDetails
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

public object TrafficViolationDetailsErrorMapper2 : (ErrorListResponse, Int) ->
Outcome.Error<TrafficViolationDetails> {
    override fun invoke(errorResponse: ErrorListResponse, code: Int): Outcome.Error<TrafficViolationDetails> =
        Outcome.error(errorResponse.toDomain(code))
}
