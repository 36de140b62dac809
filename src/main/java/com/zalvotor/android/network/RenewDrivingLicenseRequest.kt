/*
 * Sends a driving license renewal for a user and label, wrapping the year count in a request body;
 * the Unit response leaves only the status for callers to check.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.RenewDrivingLicenseBody
import com.zalvotor.android.network.service.EvdaraIndividualService

import retrofit2.Response

class RenewDrivingLicenseRequest {
  suspend fun create(
    service: EvdaraIndividualService,
    userId: String,
    label: String,
    licenseYears: Int
  ): Response<Unit> {
    val body = RenewDrivingLicenseBody(
      licenseYears
    )

    return service.renewDrivingLicense(userId, label, body).await()
  }
}
