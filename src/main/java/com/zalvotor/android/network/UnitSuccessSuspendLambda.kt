/*
 * Parameterless suspend function that always returns a successful Outcome carrying Unit.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

internal class UnitSuccessSuspendLambda : suspend () -> Outcome.Success<Unit> {
    override suspend fun invoke(): Outcome.Success<Unit> {
        return Outcome.success(Unit)
    }
}
