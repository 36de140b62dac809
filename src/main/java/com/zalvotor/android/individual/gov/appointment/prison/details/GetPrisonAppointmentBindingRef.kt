/*
 * Keeps AsyncUseCase<GetPrisonAppointment.Input, PrisonAppointment> as a TypeReference, so Kodein
 * sees both type arguments instead of an erased AsyncUseCase.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.data.model.PrisonAppointment
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointment
import com.zenrenex.common.usecase.AsyncUseCase

import org.kodein.di.TypeReference

internal class GetPrisonAppointmentBindingRef: TypeReference<AsyncUseCase<GetPrisonAppointment.Input, PrisonAppointment>>()
