package com.zalvotor.android.individual.gov.service.driving_license.details

/**
 * Package-level constant, so changing it affects every user in this package.
 */
const val PERIOD_INDEX_SUFFIX = 10000
