/*
 * Extension that calls extractToken on the receiver string with the name
 * AppointmentRegionServices.
 */
package com.zalvotor.android.network

import com.zenrenex.network.extractToken

fun String.extractAppointmentRegionServiceToken(): String = extractToken("AppointmentRegionServices")
