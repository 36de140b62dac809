package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

// Coroutine: Unit success result
object UnitSuccessOutcome {
    /**
     * Always returns a success carrying Unit, whatever happened before.
     */
    suspend fun outcome(): Outcome.Success<Unit> = Outcome.success(Unit)
}
