/*
 * Answers a response with no body with a success outcome and ignores the headers.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import okhttp3.Headers

object UnitHeadersOutcomeLambda {

    suspend fun create(
        response: Unit,
        headers: Headers
    ): Outcome.Success<Unit> {
        return Outcome.success(Unit)
    }
}
