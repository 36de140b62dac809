/*
 * Fetches the details of one visit visa from the remote for the given string input, and returns
 * the remote Outcome unchanged through the async use case contract.
 */
package com.zalvotor.android.individual.my_services.visit_visas.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.VisitVisa
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetVisitVisaDetails(private val individualRemote: IndividualRemote) : AsyncUseCase<String, VisitVisa>() {
    override suspend fun run(input: String): Outcome<VisitVisa> {
        return individualRemote.getVisitVisaDetails(input)
    }
}
