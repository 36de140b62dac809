/*
 * Issues a travel permit by unpacking an IssueTravelPermitInput into its person id and creation
 * details and forwarding both to the remote, returning the remote's Outcome as is.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.TravelPermit
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class IssueTravelPermit(private val remote: IndividualRemote) :
    AsyncUseCase<IssueTravelPermitInput, TravelPermit>() {

    override suspend fun run(input: IssueTravelPermitInput): Outcome<TravelPermit> =
        remote.issueTravelPermit(input.personId, input.travelPermitDetailsData)
}
