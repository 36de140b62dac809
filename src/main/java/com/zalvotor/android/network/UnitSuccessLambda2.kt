/*
 * Returns a success outcome holding Unit, making no call.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

internal class UnitSuccessLambda2 {

	suspend fun createWith(headerOwnerUserId: String, userId: Int): Outcome.Success<Unit> {
		return Outcome.success(Unit)
	}
}
