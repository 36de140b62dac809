/*
 * Returns a successful Outcome carrying Unit at once, with no network call.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

internal object EmptySuccessCoroutine {
    suspend fun createCoroutine() = Outcome.success(Unit)
}
