/*
 * Yields a successful Unit outcome for a call without a body and ignores the raw data and the
 * headers.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import okhttp3.Headers

object TypeFactories {

    class UnitSuccessMapper {
        suspend fun create(rawData: Unit, headers: Headers): Outcome.Success<Unit> {
            return Outcome.success(Unit)
        }
    }

}
