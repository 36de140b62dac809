package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

internal object EmptyOutcomeCall {

    /**
     * Returns an empty outcome for any T without making a request.
     */
    suspend fun <T> create(): Outcome<T> = Outcome.empty()
}
