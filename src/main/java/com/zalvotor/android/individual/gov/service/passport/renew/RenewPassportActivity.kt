package com.zalvotor.android.individual.gov.service.passport.renew

/**
 * Top-level constant, so callers can use it without an activity instance.
 */
const val RENEW_PASSPORT="renew_passport"
