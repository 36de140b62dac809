/*
 * Exposes the OTP token from the account remote, read again on every call.
 */
package com.zenrenex.data.repository

import com.zenrenex.data.AccountRemote

class LoginOtpRepository(private val accountRemote: AccountRemote) {

    fun getOtpToken() = accountRemote.otpToken
}
