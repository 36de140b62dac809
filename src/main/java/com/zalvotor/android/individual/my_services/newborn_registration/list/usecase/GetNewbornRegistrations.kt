/*
 * Fetches the summaries of newborn registrations from the remote source, as an asynchronous use
 * case that needs no input.
 */
package com.zalvotor.android.individual.my_services.newborn_registration.list.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.NewbornRegistrationSummary
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetNewbornRegistrations(private val individualRemote: IndividualRemote) :
    AsyncUseCase<Unit, List<NewbornRegistrationSummary>>() {

    /**
     * The remote call's Outcome is returned as is, so a reported failure reaches the caller
     * without any mapping.
     */
    override suspend fun run(input: Unit): Outcome<List<NewbornRegistrationSummary>> =
            individualRemote.getNewbornRegistrations()
}
