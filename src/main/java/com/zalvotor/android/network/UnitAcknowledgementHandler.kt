/*
 * Wraps a Unit response body in a success outcome, whatever headers arrived with it.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import okhttp3.Headers

internal class UnitAcknowledgementHandler {
    suspend fun createWithHeaders(unit: Unit, headers: Headers): Outcome.Success<Unit> {
        return Outcome.success(unit)
    }
}
