package com.zalvotor.android.individual.my_services.digital_cards.driving_license.review

/**
 * Identifies the digital ID authentication result. Keep it distinct from other codes used here.
 */
const val INTENT_AUTHENTICATE_DIGITAL_ID = 33
