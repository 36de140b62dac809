/*
 * Looks up the mobile number tied to a client session through the remote account service.
 */
package com.zenrenex.common.login.otp.usecase

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.model.ClientSession
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.Outcome

class GetMobileNumber(private val accountRemote: AccountRemote) : AsyncUseCase<ClientSession, String>() {

    override suspend fun run(input: ClientSession): Outcome<String> {
        // Expired sessions fail with code 403 before any remote call is made.
        if (input.isExpired()) {
            return Outcome.error(ErrorMessage(code = 403))
        }

        return accountRemote.getMobileNumber(input.refreshToken)
    }
}
