/*
 * A suspending function object with no arguments that always returns a Success carrying Unit.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

public object UnitSuccessLambda3 : suspend () -> Outcome.Success<Unit> {
    override suspend fun invoke(): Outcome.Success<Unit> = Outcome.success(Unit)
}
