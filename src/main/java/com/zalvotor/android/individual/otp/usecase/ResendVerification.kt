/*
 * Use case that asks the remote to refresh the verification, returning an Outcome that carries no
 * value.
 */
package com.zalvotor.android.individual.otp.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class ResendVerification(private val remote: IndividualRemote) : AsyncUseCase<Unit, Unit>() {

    override suspend fun run(input: Unit): Outcome<Unit> = remote.refreshVerification()
}
