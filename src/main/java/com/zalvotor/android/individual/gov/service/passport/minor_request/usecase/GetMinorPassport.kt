/*
 * Fetches a minor dependent's passport from the remote source by the given string and returns that
 * call's Outcome unchanged as this async use case's result.
 */
package com.zalvotor.android.individual.gov.service.passport.minor_request.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.MinorPassport
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetMinorPassport(
        private val individualRemote: IndividualRemote

) : AsyncUseCase<String, MinorPassport>() {

    override suspend fun run(input: String): Outcome<MinorPassport> =
            individualRemote.getMinorDependentPassport(input)


}
