/*
 * Captures the nested AppointmentSuccessFragment.Direction type in a Kodein type reference for
 * dependency lookups.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessFragment
import org.kodein.di.TypeReference

class AppointmentSuccessDirectionType : TypeReference<AppointmentSuccessFragment.Direction>()
