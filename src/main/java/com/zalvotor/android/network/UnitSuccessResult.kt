/*
 * Produces a success outcome carrying Unit, with no input.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

// Coroutine
object UnitSuccessResult {
    suspend fun result(): Outcome.Success<Unit> = Outcome.success(Unit)
}
