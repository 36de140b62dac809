/*
 * Forwards an OtpInput's otpValue and refreshOtp to the remote check that confirms creation of a
 * sector visit authorization, and returns that call's Outcome.
 */
package com.zalvotor.android.individual.my_services.authorization.otp.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.SectorVisitAuthorization
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class VerifySectorVisitAuthorizationCreation(private val individualRemote: IndividualRemote) :
    AsyncUseCase<OtpInput, SectorVisitAuthorization>() {

    override suspend fun run(input: OtpInput): Outcome<SectorVisitAuthorization> {
        // The Outcome, success or failure, is returned exactly as IndividualRemote produced it,
        // with no mapping or retry.
        return individualRemote.verifySectorVisitAuthorizationCreation(
            input.otpValue,
            input.refreshOtp
        )
    }
}
