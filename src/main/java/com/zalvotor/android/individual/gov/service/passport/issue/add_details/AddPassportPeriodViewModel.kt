package com.zalvotor.android.individual.gov.service.passport.issue.add_details

/**
 * Compile-time constant: callers inline the value, so a change needs them recompiled.
 */
const val MINOR_REFERENCE_AGE = 21
