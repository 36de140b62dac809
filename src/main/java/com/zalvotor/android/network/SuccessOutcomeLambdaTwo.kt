/*
 * Returns a successful Unit outcome at once, without using userId or nin.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

object SuccessOutcomeLambdaTwo {
	@Suppress("SuspendFunctionOnCoroutineScope")
	suspend fun createRequest(userId: String, nin: Int) = Outcome.success(Unit)
}
