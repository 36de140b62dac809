/*
 * Returns a success with no value, whatever string and API version it gets.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

object UnitStringOutcomeLambda {

    suspend fun create(
        params: String,
        apiVersion: Int
    ): Outcome.Success<Unit> {
        return Outcome.success(Unit)
    }
}
