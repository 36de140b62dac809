/*
 * Always yields a success Outcome of Unit, whatever message and number are passed.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

class UnitOutcomeWithStringInt {
    suspend fun createOutcome(
        message: String,
        number: Int
    ) = Outcome.success(Unit)
}
