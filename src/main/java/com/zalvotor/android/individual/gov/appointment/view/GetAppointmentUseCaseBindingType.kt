/*
 * Kodein type token for AsyncUseCase<GetAppointment.Input, Appointment>, capturing the same
 * generic type as GetAppointmentUseCaseTokenType.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.individual.gov.appointment.view.usecase.GetAppointment
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class GetAppointmentUseCaseBindingType : TypeReference<AsyncUseCase<GetAppointment.Input, Appointment>>()
