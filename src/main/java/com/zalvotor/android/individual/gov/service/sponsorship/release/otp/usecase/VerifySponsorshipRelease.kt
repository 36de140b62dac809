/*
 * Verifies a sponsorship release by passing only the OTP value from the input to the remote source
 * and returning its Outcome, which holds the release transaction, unchanged.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.ReleaseSponsorshipTransaction
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class VerifySponsorshipRelease(
  private val individualRemote: IndividualRemote
) : AsyncUseCase<OtpInput, ReleaseSponsorshipTransaction>() {
  override suspend fun run(input: OtpInput): Outcome<ReleaseSponsorshipTransaction> =
      individualRemote.verifySponsorshipRelease(input.otpValue)
}
