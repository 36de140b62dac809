package com.zalvotor.android.individual.gov.service.travel_permits.issue.details

import com.zalvotor.android.individual.R

const val SINGLE_TP_DURATION_ERROR_RES = R.string.travel_permit_duration_bigger_than_max_days_error

const val MULTIPLE_TP_DURATION_ERROR_RES = R.string.travel_permit_duration_bigger_than_max_year_error
/**
 * Single permits are capped at 90 days and multiple permits at 1 year. Each cap pairs with its
 * error string.
 */
const val MAX_SINGLE_TP_DAYS_DURATION: Int = 90
const val MAX_MULTIPLE_TP_YEARS_DURATION = 1
