/*
 * Carries the id of a newly created digital driving license and the moment its digital card
 * expires, in milliseconds.
 */
package com.zalvotor.android.individual.my_services.digital_cards.driving_license.review

data class DigitalCardCreatedViewObject(
    val drivingLicenseId: String,
    val digitalCardExpirationDayInMilliSeconds: Long
)
