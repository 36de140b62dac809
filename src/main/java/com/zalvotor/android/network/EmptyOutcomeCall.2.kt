package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

class EmptyOutcomeCall {
    /**
     * Makes no request. T is free, so any caller's result type fits.
     */
    suspend operator fun <T> invoke(): Outcome<T> = Outcome.empty()
}
