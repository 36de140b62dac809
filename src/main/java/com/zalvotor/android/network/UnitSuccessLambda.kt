/*
 * Yields a Unit success outcome; invoke is not an operator, so call it by name.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

object UnitSuccessLambda {
    suspend fun invoke(): Outcome<Unit> {
        return Outcome.success(Unit)
    }
}
