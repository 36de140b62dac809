/*
 * Use case that takes no input and asks IndividualRemote for the list of travel record summaries,
 * returning that call's Outcome as it is.
 */
package com.zalvotor.android.individual.my_services.profile.travel.records.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.TravelRecordSummary
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetTravellingRecords(
    private val individualRemote: IndividualRemote
) : AsyncUseCase<Unit, List<TravelRecordSummary>>() {

    override suspend fun run(input: Unit): Outcome<List<TravelRecordSummary>> {
        return individualRemote.getTravellingRecords()
    }

}
