/*
 * Holds the license id and renewal period passed to the renewal use case.
 */
package com.zalvotor.android.individual.gov.service.driving_license.review.usecase

class DriverLicenseRenwalInput(val id:String, val period:Int)
