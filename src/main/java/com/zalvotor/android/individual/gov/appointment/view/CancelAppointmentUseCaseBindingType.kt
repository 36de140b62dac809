/*
 * Kodein type token for an AsyncUseCase that takes CancelAppointment.Input and returns Unit,
 * keeping both type arguments.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.individual.gov.appointment.cancel.usecase.CancelAppointment
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class CancelAppointmentUseCaseBindingType : TypeReference<AsyncUseCase<CancelAppointment.Input, Unit>>()
