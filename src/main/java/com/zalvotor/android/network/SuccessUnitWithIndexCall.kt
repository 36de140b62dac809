/*
 * Returns a success outcome with Unit regardless of its any and inde arguments.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

object SuccessUnitWithIndexCall {
    suspend fun createSuccess(any: String, inde: Int): Outcome.Success<Unit> {
        return Outcome.success(Unit)
    }
}
