/*
 * Sends the entered OTP value and its refresh flag, together with the transaction type and
 * beneficiary id fixed at construction, to IndividualRemote.verifyPassportService. It returns that
 * call's Outcome unchanged, so one instance serves a single type and beneficiary.
 */
package com.zalvotor.android.individual.gov.service.passport.otp.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PassportTransactionType
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class VerifyPassportService(
    private val individualRemote: IndividualRemote,
    private val type: PassportTransactionType,
    private val beneficiaryId: String
) : AsyncUseCase<OtpInput, PassportTransaction>() {

    override suspend fun run(input: OtpInput): Outcome<PassportTransaction> {
        return individualRemote.verifyPassportService(
            input.otpValue,
            input.refreshOtp,
            type,
            beneficiaryId
        )
    }
}
