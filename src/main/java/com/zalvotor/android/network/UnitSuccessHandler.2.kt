package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

/**
 * Takes no input and always returns a Unit success.
 */
public object UnitSuccessHandler : suspend () -> Outcome.Success<Unit> {
    override suspend fun invoke(): Outcome.Success<Unit> = Outcome.success(Unit)
}
