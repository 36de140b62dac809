/*
 * Returns a successful Unit outcome at once, ignoring both userId and nin.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

object SuccessOutcomeLambda {
	@Suppress("SuspendFunctionOnCoroutineScope")
	suspend fun createRequest(userId: String, nin: Int) = Outcome.success(Unit)
}
