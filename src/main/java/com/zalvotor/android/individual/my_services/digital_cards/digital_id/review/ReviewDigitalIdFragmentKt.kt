/*
 * Declares one integer constant, INTENT_AUTHENTICATE_DIGITAL_ID, for the review package.
 */
package com.zalvotor.android.individual.my_services.digital_cards.digital_id.review

const val INTENT_AUTHENTICATE_DIGITAL_ID = 33
