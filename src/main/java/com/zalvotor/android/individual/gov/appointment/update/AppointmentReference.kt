/*
 * Supplies a Kodein type token for Appointment, used to key bindings.
 */
package com.zalvotor.android.individual.gov.appointment.update

import com.zalvotor.android.data.model.Appointment
import org.kodein.di.TypeReference

class AppointmentReference : TypeReference<Appointment>()
