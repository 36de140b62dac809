/*
 * Captures AsyncUseCase<GetPrisonAppointment.Input, PrisonAppointment>, the same generic type as
 * GetPrisonAppointmentBindingRef, as a TypeReference for Kodein resolution.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.data.model.PrisonAppointment
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointment
import com.zenrenex.common.usecase.AsyncUseCase

import org.kodein.di.TypeReference

internal class GetPrisonAppointmentRefreshRef: TypeReference<AsyncUseCase<GetPrisonAppointment.Input, PrisonAppointment>>()
