/*
 * Verifies a cancellation OTP through the remote and turns the result into a transaction for the
 * vehicleId fixed at construction.
 */
package com.zalvotor.android.individual.vehicles.authorization.details.otp

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.CancelDriverAuthorizationTransaction
import com.zalvotor.android.data.model.OtpInput
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.map

class VerifyCancelVehicleAuthorization(val individualRemote: IndividualRemote,
                                       val vehicleId: String) : AsyncUseCase<OtpInput,
        CancelDriverAuthorizationTransaction>() {

    override suspend fun run(input: OtpInput): Outcome<CancelDriverAuthorizationTransaction> {
        return individualRemote.verifyCancelDriverAuthorization(
                input.otpValue,
                input.refreshOtp).map {
            // The value returned by the remote is ignored here; the transaction is built only from
            // this use case's vehicleId.
            CancelDriverAuthorizationTransaction(vehicleId)
        }
    }
}
