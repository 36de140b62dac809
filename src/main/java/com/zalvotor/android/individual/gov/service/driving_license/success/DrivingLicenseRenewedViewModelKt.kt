/*
 * Declares the shared string key for the renewal period value.
 */
package com.zalvotor.android.individual.gov.service.driving_license.success

const val TAG_RENEWAL_PERIOD = "renewalPeriod"
