package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import okhttp3.Headers

internal class UnitSuccessHandler {
    /**
     * Headers are ignored; any response reaching here counts as success.
     */
    suspend fun createWithHeaders(unit: Unit, headers: Headers): Outcome.Success<Unit> {
        return Outcome.success(unit)
    }
}
