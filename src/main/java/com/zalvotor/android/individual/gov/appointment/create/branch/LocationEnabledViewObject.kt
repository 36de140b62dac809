/*
 * Holds the region, city and branch texts shown on the branch step, with flags saying whether the
 * city and branch fields are enabled.
 */
package com.zalvotor.android.individual.gov.appointment.create.branch

data class LocationEnabledViewObject(val region: String,
                                     val isCityEnabled: Boolean,
                                     val city: String,
                                     val isBranchEnabled: Boolean,
                                     val branch: String)
