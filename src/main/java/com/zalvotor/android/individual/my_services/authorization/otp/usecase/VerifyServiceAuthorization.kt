/*
 * Sends an OtpInput's otpValue and refreshOtp to the remote service authorization verification and
 * returns its Unit-typed Outcome directly, with nothing mapped or retried.
 */
package com.zalvotor.android.individual.my_services.authorization.otp.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.OtpInput
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class VerifyServiceAuthorization(private val individualRemote: IndividualRemote) : AsyncUseCase<OtpInput, Unit>() {

    override suspend fun run(input: OtpInput): Outcome<Unit> {
        return individualRemote.verifyServiceAuthorization(input.otpValue, input.refreshOtp)
    }
}
