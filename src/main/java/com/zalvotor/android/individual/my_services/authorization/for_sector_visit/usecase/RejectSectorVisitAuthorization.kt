/*
 * Use case that rejects a sector visit authorization by passing the input string to the remote.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class RejectSectorVisitAuthorization(private val individualRemote: IndividualRemote) : AsyncUseCase<String, Unit>() {
    override suspend fun run(input: String): Outcome<Unit> {
        // The false flag selects rejection; AcceptSectorVisitAuthorization makes this same call
        // with true.
        return individualRemote.acceptOrRejectSectorVisitAuthorization(input, false)
    }
}
