package com.zalvotor.android.individual.gov.service.travel_permits.issue.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.TravelPermit
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.map

/**
 * The travel permits of one dependent (the input is the dependent's id). A dependent holds at most
 * one permit at a time, so the list has that permit alone.
 */
class GetTravelingPermits(private val remote: IndividualRemote) : AsyncUseCase<String, List<TravelPermit>>() {

    override suspend fun run(input: String): Outcome<List<TravelPermit>> =
        remote.getTravelPermitDetails(input).map { listOf(it) }
}
