/*
 * Captures AppointmentsRepository as a Kodein type reference, the same generic type as
 * CancelledAppointmentsRepositoryType.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import org.kodein.di.TypeReference

class CancelledAppointmentsRepositoryProviderType : TypeReference<AppointmentsRepository>()
