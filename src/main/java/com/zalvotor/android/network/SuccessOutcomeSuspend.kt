/*
 * Returns a successful Unit outcome right away without doing any work.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

object SuccessOutcomeSuspend {
	@Suppress("SuspendFunctionOnCoroutineScope")
	suspend fun execute() = Outcome.success(Unit)
}
