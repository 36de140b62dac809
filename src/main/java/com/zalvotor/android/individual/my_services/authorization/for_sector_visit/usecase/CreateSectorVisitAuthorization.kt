/*
 * Use case that creates a sector visit authorization from the four strings bundled in Input and
 * returns the remote's Outcome holding the created authorization.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.SectorVisitAuthorization
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class CreateSectorVisitAuthorization(private val individualRemote: IndividualRemote) : AsyncUseCase<CreateSectorVisitAuthorization.Input, SectorVisitAuthorization>() {

    /**
     * Plain holder with no validation; its fields go to the remote in this declared order.
     */
    class Input(val sectorVisitId: String, val sectorVisitServiceId: String, val samisVerificationId: String, val comment: String)

    override suspend fun run(input: Input): Outcome<SectorVisitAuthorization> {
        return individualRemote.createSectorVisitAuthorization(input.sectorVisitId, input.sectorVisitServiceId, input.samisVerificationId, input.comment)
    }
}
