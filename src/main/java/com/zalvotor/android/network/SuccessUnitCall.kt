/*
 * Yields a success outcome carrying Unit without doing any work.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

object SuccessUnitCall {
    suspend fun call(): Outcome<Unit> {
        return Outcome.success(Unit)
    }
}
