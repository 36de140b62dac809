/*
 * Fetches the list of visit visa summaries from the remote, taking no input. The view model's
 * load() runs it and supplies the success, empty and error callbacks.
 */
package com.zalvotor.android.individual.my_services.visit_visas.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.VisitVisaSummary
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetVisitVisas(private val individualRemote: IndividualRemote) : AsyncUseCase<Unit, List<VisitVisaSummary>>() {
    override suspend fun run(input: Unit): Outcome<List<VisitVisaSummary>> {
        return individualRemote.getVisitVisas()
    }
}
