package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

object EmptyOutcomeLambda {
    /**
     * Takes no input and always yields an empty outcome, typed per caller.
     */
    suspend operator fun <T> invoke(): Outcome<T> = Outcome.empty()
}
