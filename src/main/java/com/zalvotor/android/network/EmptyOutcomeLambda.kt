/*
 * Invoked like a function, this produces an empty Outcome of whatever type the caller needs.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

object EmptyOutcomeLambda {
    suspend operator fun <T> invoke(): Outcome<T> = Outcome.empty()
}
