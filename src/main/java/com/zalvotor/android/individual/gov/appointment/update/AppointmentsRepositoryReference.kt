/*
 * Captures AppointmentsRepository as a Kodein token; UpdateSessionUseCaseFactory resolves the
 * repository through it.
 */
package com.zalvotor.android.individual.gov.appointment.update

import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import org.kodein.di.TypeReference

class AppointmentsRepositoryReference : TypeReference<AppointmentsRepository>()
