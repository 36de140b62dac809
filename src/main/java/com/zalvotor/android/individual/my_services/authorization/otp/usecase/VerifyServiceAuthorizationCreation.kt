/*
 * Forwards an OtpInput's otpValue and refreshOtp to the remote check that confirms creation of a
 * service authorization. Returns its Outcome, typed to the ServiceAuthorization subtype of
 * Authorization.
 */
package com.zalvotor.android.individual.my_services.authorization.otp.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.OtpInput
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class VerifyServiceAuthorizationCreation(private val individualRemote: IndividualRemote) :
    AsyncUseCase<OtpInput, Authorization.ServiceAuthorization>() {

    override suspend fun run(input: OtpInput): Outcome<Authorization.ServiceAuthorization> {
        // Returned as-is; no mapping or retry happens here.
        return individualRemote.verifyServiceAuthorizationCreation(
            input.otpValue,
            input.refreshOtp
        )
    }
}
