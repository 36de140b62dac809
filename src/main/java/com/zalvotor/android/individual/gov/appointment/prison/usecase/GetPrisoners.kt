/*
 * Loads the prisoner summaries from the remote. It needs no input, so callers pass Unit, and the
 * remote's Outcome is returned directly.
 */
package com.zalvotor.android.individual.gov.appointment.prison.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.PrisonerSummary
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetPrisoners(private val individualRemote: IndividualRemote) :
    AsyncUseCase<Unit, List<PrisonerSummary>>() {

    override suspend fun run(input: Unit): Outcome<List<PrisonerSummary>> {
        return individualRemote.getPrisoners()
    }
}
