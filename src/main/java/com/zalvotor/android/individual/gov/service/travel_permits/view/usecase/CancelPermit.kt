/*
 * Use case that cancels a travel permit by passing its string input straight to the remote data
 * source and returning its outcome.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.view.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class CancelPermit(private val individualRemote: IndividualRemote) : AsyncUseCase<String, Unit>() {
    override suspend fun run(input: String): Outcome<Unit> {
        return individualRemote.cancelTravelPermit(input)
    }
}
