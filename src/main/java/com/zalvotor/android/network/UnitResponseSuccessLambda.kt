/*
 * Returns a Success that carries Unit for calls whose body is Unit, and ignores the headers.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import okhttp3.Headers

public object UnitResponseSuccessLambda : suspend (Unit, Headers) -> Outcome.Success<Unit> {
    override suspend fun invoke(response: Unit, headers: Headers): Outcome.Success<Unit> = Outcome.success(Unit)
}
