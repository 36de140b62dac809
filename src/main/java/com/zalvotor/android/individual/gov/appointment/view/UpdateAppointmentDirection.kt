/*
 * Holds an appointment together with its sector and a flag for whether it can be processed.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.repository.appointment.Sector

class UpdateAppointmentDirection(val appointment: Appointment, val sector: Sector, val canProcessAppointment: Boolean)
