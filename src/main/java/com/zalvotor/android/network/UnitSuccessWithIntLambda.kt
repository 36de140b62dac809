/*
 * Ignores its string and int arguments and always returns a successful Outcome of Unit.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

internal class UnitSuccessWithIntLambda : suspend (String, Int) -> Outcome.Success<Unit> {
    override suspend fun invoke(p1: String, p2: Int): Outcome.Success<Unit> {
        return Outcome.success(Unit)
    }
}
