/*
 * Fetches the sector list for the sector-visit authorization picker as an async use case that
 * takes no input and returns the remote call's Outcome unchanged.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.select_sector.picker.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Sector
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetSectors(
    private val remote: IndividualRemote
) : AsyncUseCase<Unit, List<Sector>>() {

    override suspend fun run(input: Unit): Outcome<List<Sector>> = remote.getSectors()
}
