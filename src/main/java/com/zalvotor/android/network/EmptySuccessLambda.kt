/*
 * Yields a success outcome carrying Unit, with no request made.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

internal object EmptySuccessLambda {

	suspend operator fun invoke(): Outcome.Success<Unit> {
		return Outcome.success(Unit)
	}
}
