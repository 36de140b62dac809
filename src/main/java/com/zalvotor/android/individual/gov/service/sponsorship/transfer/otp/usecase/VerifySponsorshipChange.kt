/*
 * Verifies a sponsorship change by passing the entered one-time code to the remote and returning
 * the remote's Outcome unchanged.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.otp.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class VerifySponsorshipChange(private val remote: IndividualRemote) : AsyncUseCase<OtpInput, SponsorshipTransferTransaction>() {

    override suspend fun run(input: OtpInput): Outcome<SponsorshipTransferTransaction> {
        // Only the otpValue field of the input is sent to the remote.
        return remote.verifySponsorshipChange( input.otpValue )
    }
}
