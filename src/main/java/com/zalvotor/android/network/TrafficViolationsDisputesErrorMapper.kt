/*
 * Maps an error body and HTTP status code to an outcome for traffic violation disputes.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.TrafficViolationsDisputes
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

public object TrafficViolationsDisputesErrorMapper : (ErrorListResponse, Int) ->
Outcome<TrafficViolationsDisputes> {
    override fun invoke(errorResponse: ErrorListResponse, code: Int): Outcome<TrafficViolationsDisputes> {
        // A 404 gives Empty instead of an Error. Any other code, such as 400, becomes an Error
        // that carries the converted body.
        if (code == 404) {
            return Outcome.empty()
        }

        return Outcome.error(errorResponse.toDomain(code))
    }
}
