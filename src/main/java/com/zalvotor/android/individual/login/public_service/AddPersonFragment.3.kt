package com.zalvotor.android.individual.login.public_service

/**
 * Age range for the person being added; keep MIN below MAX.
 */
const val MIN_APPOINTMENTS_PERSON_AGE = 15

const val MAX_APPOINTMENTS_PERSON_AGE = 120
