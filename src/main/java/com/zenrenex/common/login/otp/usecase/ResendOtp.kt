/*
 * Asks the remote account service to send the one-time code again for a client session, reporting
 * only success or failure to the caller.
 */
package com.zenrenex.common.login.otp.usecase

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.model.ClientSession
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.map

class ResendOtp(private val accountRemote: AccountRemote) : AsyncUseCase<ClientSession, Unit>() {

    override suspend fun run(input: ClientSession): Outcome<Unit> {
        if (input.isExpired()) {
            return Outcome.error(ErrorMessage(code = 403))
        }

        return accountRemote.otp("", true, input.refreshToken)
            .map { }
    }
}
