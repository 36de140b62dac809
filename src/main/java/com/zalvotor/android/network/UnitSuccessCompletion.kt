/*
 * Yields a Unit success outcome; as an operator it is called as UnitSuccessCompletion().
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

object UnitSuccessCompletion {
    suspend operator fun invoke(): Outcome<Unit> {
        return Outcome.success(Unit)
    }
}
