/*
 * Fetches one travel permit by passing the input string straight to the remote's
 * getTravelPermitDetails and returning its Outcome unchanged.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.TravelPermit
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetTravelDetails(private val remote: IndividualRemote) : AsyncUseCase<String, TravelPermit>() {

    override suspend fun run(input: String): Outcome<TravelPermit> =
        remote.getTravelPermitDetails(input)
}
