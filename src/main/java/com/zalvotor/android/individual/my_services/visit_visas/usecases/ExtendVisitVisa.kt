/*
 * Wraps the remote call that extends a visit visa as an async use case. The string input goes
 * straight to the remote, and its Outcome is returned unchanged.
 */
package com.zalvotor.android.individual.my_services.visit_visas.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.VisitVisaTransaction
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class ExtendVisitVisa(private val individualRemote: IndividualRemote) : AsyncUseCase<String, VisitVisaTransaction>() {
    override suspend fun run(input: String): Outcome<VisitVisaTransaction> {
        return individualRemote.extendVisitVisa(input)
    }
}
