/*
 * Captures AppointmentsRepository as a Kodein type key through the superclass type argument.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import org.kodein.di.TypeReference

class AppointmentsRepositoryTypeRef : TypeReference<AppointmentsRepository>()
