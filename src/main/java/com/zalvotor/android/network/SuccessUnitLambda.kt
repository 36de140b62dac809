/*
 * Yields a success Outcome of Unit and ignores both the id and the status code it is given.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

object SuccessUnitLambda {
    suspend fun createWith(ignoredId: String, ignoredCode: Int): Outcome.Success<Unit> =
        Outcome.success(Unit)
}
