/*
 * Groups one person's traffic data: a vehicle count plus paid and unpaid violations. The two
 * violation sets share the PersonTrafficViolationsResponse type and are told apart only by their
 * JSON keys.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class PersonDetailTrafficInfoResponse(
    @SerializedName("numberOfVehicles")
    val numberOfVehicles: Int?,
    @SerializedName("paidTrafficViolationListModel")
    val paidTrafficViolations: PersonTrafficViolationsResponse?,
    @SerializedName("unpaidTrafficViolationListModel")
    val unpaidTrafficViolations: PersonTrafficViolationsResponse?,
    @SerializedName("drivingLicenseListModel")
    val drivingLicenses: DrivingLicenseListResponse?
)
