/*
 * Yields a success outcome of Unit, whatever unit and headers it receives.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import okhttp3.Headers

// Coroutine
object HeadersUnitOutcome {
    @Suppress("UNUSED_PARAMETER")
    suspend fun createCoroutine(unit: Unit, headers: Headers): Outcome.Success<Unit> =
        Outcome.success(Unit)
}
