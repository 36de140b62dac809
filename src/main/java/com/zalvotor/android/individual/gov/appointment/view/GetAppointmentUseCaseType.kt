/*
 * Captures AsyncUseCase<GetAppointment.Input, Appointment> with both type arguments kept at
 * runtime for Kodein lookups.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.individual.gov.appointment.view.usecase.GetAppointment
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class GetAppointmentUseCaseType : TypeReference<AsyncUseCase<GetAppointment.Input, Appointment>>()
