/*
 * Accepts a sponsoree transfer by passing the input string unchanged to the remote's
 * acceptTransfer and returning that Outcome as it comes.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class AcceptSponsoreeTransfer(val remote: IndividualRemote) : AsyncUseCase<String, Unit>() {
    override suspend fun run(input: String): Outcome<Unit> {
        return remote.acceptTransfer(input)
    }
}
