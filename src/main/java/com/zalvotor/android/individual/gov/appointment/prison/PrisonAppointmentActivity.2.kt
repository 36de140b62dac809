package com.zalvotor.android.individual.gov.appointment.prison

/**
 * Compile-time constant, inlined at each use site and usable in annotations.
 */
const val PRISON_APPOINTMENT = "prison_appointment"
