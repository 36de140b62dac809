/*
 * Returns a success Outcome carrying the Unit request result, whatever the headers hold.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

class UnitOutcomeWithHeaders {
    suspend fun createOutcome(
        requestResult: Unit,
        headers: okhttp3.Headers
    ) = Outcome.success(requestResult)
}
