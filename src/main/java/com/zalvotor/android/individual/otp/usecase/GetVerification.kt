/*
 * Use case that takes no input and fetches the current verification from the remote, returning its
 * Outcome unchanged.
 */
package com.zalvotor.android.individual.otp.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Verification
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetVerification(private val remote: IndividualRemote) : AsyncUseCase<Unit, Verification>() {

    override suspend fun run(input: Unit): Outcome<Verification> = remote.getVerification()
}
