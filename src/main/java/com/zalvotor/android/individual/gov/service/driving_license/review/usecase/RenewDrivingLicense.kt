/*
 * Wraps the remote driving-license renewal call as an asynchronous use case: run splits the input
 * into its id and period, forwards both to the remote and hands back the remote's Outcome
 * unchanged.
 */
package com.zalvotor.android.individual.gov.service.driving_license.review.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.DrivingLicenseRenewalTransaction
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class RenewDrivingLicense(private val individualRemote: IndividualRemote) : AsyncUseCase<DriverLicenseRenwalInput, DrivingLicenseRenewalTransaction>() {

    override suspend fun run(input: DriverLicenseRenwalInput): Outcome<DrivingLicenseRenewalTransaction> {
        return individualRemote.renewDrivingLicense(input.id, input.period)
    }
}
