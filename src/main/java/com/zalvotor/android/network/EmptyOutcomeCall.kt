/*
 * Supplies an empty Outcome of any type, either through a named call or by invocation.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

internal object EmptyOutcomeCall {

    suspend fun <T> create(): Outcome<T> = Outcome.empty()

    suspend operator fun <T> invoke(): Outcome<T> = Outcome.empty()
}
