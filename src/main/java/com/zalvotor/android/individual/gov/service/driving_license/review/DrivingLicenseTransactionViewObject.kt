package com.zalvotor.android.individual.gov.service.driving_license.review

import com.zalvotor.android.data.model.DrivingLicenseRenewalTransaction
import com.zalvotor.android.data.model.UserDetailed

/**
 * Driver License Transaction View Object
 *
 * @param transaction The renewal transaction of the license
 * @param userDetailed The details of the user, if known
 * @param renewalPeriod The period the license is renewed for
 *
 * */
class DrivingLicenseTransactionViewObject(
    val transaction: DrivingLicenseRenewalTransaction,
    val userDetailed: UserDetailed?,
    val renewalPeriod: String
)
