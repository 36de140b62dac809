/*
 * Use case that fetches one sector visit authorization for the input string and returns the
 * remote's Outcome as is, with no mapping, caching or retry in between.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.SectorVisitAuthorization
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetSectorVisitAuthorization(private val remote: IndividualRemote) : AsyncUseCase<String, SectorVisitAuthorization>() {
    override suspend fun run(input: String): Outcome<SectorVisitAuthorization> {
        return remote.getSectorVisitAuthorization(input)
    }
}
