/*
 * Captures AsyncUseCase<CancelAppointment.Input, Unit>, the same type that
 * CancelAppointmentUseCaseType captures, for Kodein lookups.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.individual.gov.appointment.cancel.usecase.CancelAppointment
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class CancelAppointmentBindingType : TypeReference<AsyncUseCase<CancelAppointment.Input, Unit>>()
