/*
 * Returns a success outcome of Unit; neither argument affects the result, hence the suppressed
 * warning.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import okhttp3.Headers

// Coroutine: Unit success with headers
object HeadersUnitSuccess {
    @Suppress("UNUSED_PARAMETER")
    suspend fun createCoroutine(unit: Unit, headers: Headers): Outcome.Success<Unit> =
        Outcome.success(Unit)
}
