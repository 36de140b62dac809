/*
 * Use case that passes the input string to the remote cancel-or-reject call and returns its
 * Outcome unchanged.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class CancelSectorVisitAuthorization(private val individualRemote: IndividualRemote) : AsyncUseCase<String, Unit>() {
    override suspend fun run(input: String): Outcome<Unit> {
        // Unlike the accept and reject use cases, no flag is passed to this call.
        return individualRemote.cancelOrRejectSectorVisitAuthorization(input)
    }
}
