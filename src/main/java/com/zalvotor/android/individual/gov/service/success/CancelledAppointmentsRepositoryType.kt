/*
 * Captures AppointmentsRepository as a Kodein type reference, matching the provider variant's
 * type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import org.kodein.di.TypeReference

class CancelledAppointmentsRepositoryType : TypeReference<AppointmentsRepository>()
