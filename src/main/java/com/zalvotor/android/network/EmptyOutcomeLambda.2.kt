package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

/**
 * Always yields an empty outcome, never a success or an error.
 */
object EmptyOutcomeLambda {
    suspend fun invoke(): Outcome<Nothing> = Outcome.empty()
}
