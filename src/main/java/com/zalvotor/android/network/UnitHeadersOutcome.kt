/*
 * Wraps the Unit response body in a success Outcome, whatever the headers contain.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

class UnitHeadersOutcome {
    suspend fun createOutcome(
        responseBody: Unit,
        headers: okhttp3.Headers
    ) = Outcome.success(responseBody)
}
