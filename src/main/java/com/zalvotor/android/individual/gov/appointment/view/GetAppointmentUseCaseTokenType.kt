/*
 * Kodein type token for the use case that maps GetAppointment.Input to an Appointment, matching
 * GetAppointmentUseCaseBindingType.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.individual.gov.appointment.view.usecase.GetAppointment
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class GetAppointmentUseCaseTokenType : TypeReference<AsyncUseCase<GetAppointment.Input, Appointment>>()
