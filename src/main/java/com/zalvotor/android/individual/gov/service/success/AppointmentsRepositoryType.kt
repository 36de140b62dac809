/*
 * Kodein type token whose supertype argument carries the AppointmentsRepository type at runtime.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import org.kodein.di.TypeReference

class AppointmentsRepositoryType : TypeReference<AppointmentsRepository>()
