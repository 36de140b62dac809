/*
 * Fetches the donations summary from the remote; it needs no input, so callers pass Unit, and the
 * remote's Outcome is returned unchanged.
 */
package com.zalvotor.android.individual.my_services.furijat.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.MyDonations
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetMyDonations(private val remote: IndividualRemote) : AsyncUseCase<Unit, MyDonations>() {
    override suspend fun run(input: Unit): Outcome<MyDonations> {
        return remote.getMyDonations()
    }
}
