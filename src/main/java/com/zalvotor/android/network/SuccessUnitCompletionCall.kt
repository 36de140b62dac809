/*
 * Returns a fixed success outcome with Unit and has no failure path.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

object SuccessUnitCompletionCall {

	suspend fun call(): Outcome<Unit> {
		return Outcome.success(Unit)
	}
}
