/*
 * Releases a sponsoree as an async use case: run passes the input's person id and samis id
 * straight to the remote call and returns that call's Outcome unchanged.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.review.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class ReleaseSponsoree(
    private val individualRemote: IndividualRemote
) : AsyncUseCase<ReleaseSponsoree.Input, Unit>() {
    override suspend fun run(input: Input): Outcome<Unit> =
        individualRemote.releaseSponsoree(input.personId, input.samisId)

    class Input(val personId: String, val samisId: String)
}
