package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

/**
 * Gives the outcome a call ends with when its authentication failed.
 */
abstract class EvdaraIndividualAuthenticationFailOutcomeProvider {

    abstract suspend fun provide(): Outcome<Unit>
}
