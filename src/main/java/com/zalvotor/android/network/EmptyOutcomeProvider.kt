/*
 * Supplies an empty Unit outcome, carrying no value, whenever provide() is called.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

class EmptyOutcomeProvider : EvdaraIndividualAuthenticationFailOutcomeProvider() {

	override suspend fun provide() = Outcome.empty<Unit>()
}
