/*
 * Fetches the user's passport by handing the call straight to the remote source; the use case
 * needs no input and returns the remote's Outcome as is.
 */
package com.zalvotor.android.individual.my_services.profile.passport.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Passport
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetPassportData(
    private val remote: IndividualRemote
) : AsyncUseCase<Unit, Passport>() {
    override suspend fun run(input: Unit): Outcome<Passport> {
        return remote.getUserPassport()
    }
}
