/*
 * Sends a one-time code for one fixed vehicle to the remote service and wraps the reply as a
 * DriverAuthorizationTransaction.
 */
package com.zalvotor.android.individual.vehicles.authorization.issue.otp

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.DriverAuthorizationTransaction
import com.zalvotor.android.data.model.OtpInput
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.map

/**
 * Verify the vehicle driver authorization by using the provided [OtpInput]
 */
class VerifyDriverAuthorization(
    private val remote: IndividualRemote,
    private val vehicleId: String
) : AsyncUseCase<OtpInput, DriverAuthorizationTransaction>() {

    /**
     * The vehicle id comes from the constructor rather than the input, so each instance verifies
     * codes for a single vehicle only. The OtpInput supplies the code value and the refresh flag.
     */
    override suspend fun run(input: OtpInput): Outcome<DriverAuthorizationTransaction> {
        return remote.verifyDriverAuthorization(
            otpValue = input.otpValue,
            refreshOtp = input.refreshOtp,
            vehicleId = vehicleId
        ).map { DriverAuthorizationTransaction(it) }
    }

}
