/*
 * Supplies a successful outcome carrying Unit whenever it is invoked.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

private class UnitOutcomeLambda : suspend () -> Outcome<Unit> {
    override suspend fun invoke(): Outcome<Unit> = Outcome.success(Unit)
}
