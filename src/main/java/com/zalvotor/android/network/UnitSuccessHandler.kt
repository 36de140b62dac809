/*
 * Builds a Unit success outcome either when invoked as a no-argument suspend function or from a
 * Unit body plus headers.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import okhttp3.Headers

internal object UnitSuccessHandler : suspend () -> Outcome.Success<Unit> {
    override suspend fun invoke(): Outcome.Success<Unit> = Outcome.success(Unit)

    suspend fun createWithHeaders(unit: Unit, headers: Headers): Outcome.Success<Unit> {
        return Outcome.success(unit)
    }
}
