package com.zalvotor.android.individual.gov.appointment.success

/**
 * The key string is "appointmentId" despite the constant's name. Use this constant, not the
 * literal.
 */
internal const val APPOINTMENT_UPDATED_SUMMARY = "appointmentId"
