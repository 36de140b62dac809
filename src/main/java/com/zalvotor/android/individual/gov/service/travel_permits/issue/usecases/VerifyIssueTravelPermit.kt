/*
 * Confirms a travel permit issuance by sending only the OTP value from the OtpInput to the remote
 * and returning the resulting TravelPermit Outcome unchanged, with no local checks.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.TravelPermit
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class VerifyIssueTravelPermit(private val remote: IndividualRemote) :
    AsyncUseCase<OtpInput, TravelPermit>() {

    override suspend fun run(input: OtpInput): Outcome<TravelPermit> =
        remote.verifyTravelPermitIssuance(input.otpValue)
}
