/*
 * Takes Unit as input and returns the remote's Outcome of prisoner summaries as is, with no
 * filtering or mapping; the whole behaviour is the single run override.
 */
package com.zalvotor.android.individual.gov.appointment.prison.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.PrisonerSummary
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

/**
 * Use case for retrieving the list of prisoners.
 */
class GetPrisonersUseCase(private val individualRemote: IndividualRemote) :
    AsyncUseCase<Unit, List<PrisonerSummary>>() {
    override suspend fun run(input: Unit): Outcome<List<PrisonerSummary>> {
        return individualRemote.getPrisoners()
    }
}
